// Stand-in for MVICore (com.badoo.mvicore), which no registry here serves: bindings of a view
// (an Activity or Fragment) whose binder lives as long as the view's lifecycle: connections are
// made at ON_CREATE and dropped at ON_DESTROY.
package com.badoo.mvicore.android

import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.binder.Binder

abstract class AndroidBindings<T : LifecycleOwner>(lifecycleOwner: T) {

    protected val binder = Binder(lifecycleOwner.lifecycle)

    /** Where a subclass binds its connections; bindings that connect under another name leave it as it is. */
    open fun setup(view: T) = Unit
}
