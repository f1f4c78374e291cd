/*
 * Wires a UserComplaintFeature to its fragment through MVICore bindings. Feature states pass
 * through the ViewModelTransformer into the fragment's view-model consumer. Fragment UI events are
 * mapped by UIEventTransformer into feature input. The feature's one-off news goes to the
 * NewsListener.
 */
package com.bratevan.net.presentation.main.common.complaint

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.complaint.UserComplaintFeature

class BindingsFactory(
    private val view: UserComplaintFragment,
    private val feature: UserComplaintFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {

    private var bindings: Bindings

    init {
        // The bindings are built and set up once, as soon as the factory is constructed, so the
        // fragment and feature must already exist.
        bindings = Bindings().apply { setup(view) }
    }

    inner class Bindings : AndroidBindings<UserComplaintFragment>(view) {
        override fun setup(view: UserComplaintFragment) {
            binder.bind(
                feature to view.viewModelConsumer() using viewModelTransformer named "UserComplaintFragment.ViewModels"
            )
            binder.bind(
                view to feature using UIEventTransformer() named "UserComplaintFragment.UIEventTransformer"
            )
            binder.bind(
                feature.news to newsListener named "UserComplaintFragment.News"
            )
        }
    }
}
