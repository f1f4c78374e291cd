/*
 * Connects the dialogs screen to DialogsFeature in both directions. Feature states go to the
 * fragment's state relay as view models, and fragment UI events go to the feature as wishes. News
 * reaches both the fragment's event relay and a NewsListener.
 */
package com.bratevan.net.presentation.main.dialogs

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.dialogs.DialogsFeature
import io.reactivex.Observable

class BindingsFactory(
    private val view: DialogsFragment,
    private val feature: DialogsFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {
    /**
     * Building this field runs setup, so all four bindings are made when the factory is
     * constructed.
     */
    private val bindings = Bindings().apply { setup(view) }

    inner class Bindings : AndroidBindings<DialogsFragment>(view) {
        override fun setup(view: DialogsFragment) {
            // Equal consecutive states are dropped, so they never reach the transformer or the
            // view.
            val states = Observable.wrap(feature).distinctUntilChanged()
            // News are only passed on while the fragment is added
            val news = Observable
                .wrap(feature.news)
                .filter { view.isAdded }

            binder.bind(
                states to view.stateRelay
                    using viewModelTransformer
                    named "DialogsFragment.ViewModels")

            binder.bind(
                view to feature
                    using UIEventTransformer()
                    named "DialogsFragment.UIEventTransformer")

            // This binding and the next each subscribe to the same filtered news, so every item
            // reaches both the event relay and the listener.
            binder.bind(
                news to view.eventRelay
                    named "DialogsFragment.News")

            binder.bind(
                news to newsListener
                    named "DialogsFragment.NewsAlt")
        }
    }
}
