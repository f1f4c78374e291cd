/*
 * If getFragment() on this context yields a BaseFragment, the action is stored under its key and
 * runs in that fragment's onDestroy; otherwise it is dropped.
 */
@file:JvmName("BaseFragmentKt")

package belrevia.core.utils.presentation.common

import android.content.Context
import belrevia.core.utils.getFragment

fun Context.registerFragmentAction(key: Long, action: () -> Unit) {
    val fragment = getFragment()
    if (fragment is BaseFragment) {
        fragment.addAction(key, action)
    }
}
