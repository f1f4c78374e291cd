/*
 * Connects the guests screen to GuestsFeature through MVICore bindings that are set up once, when
 * the factory is built. Feature state goes through viewModelTransformer into view.stateRelay. UI
 * events from the view go through UIEventTransformer into the feature as wishes. Feature news goes
 * to both view.eventRelay and newsListener.
 */
package com.bratevan.net.presentation.main.guests

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.guests.GuestsFeature
import io.reactivex.Observable

class BindingsFactory(
    private val view: GuestsFragment,
    private val feature: GuestsFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {
    private var bindings = Bindings()
    /**
     * This init block must come after the bindings property, because Kotlin runs initializers in
     * declaration order and bindings would otherwise still be null here.
     */
    init {
        bindings.setup(view)
    }

    inner class Bindings : AndroidBindings<GuestsFragment>(view) {
        override fun setup(view: GuestsFragment) {
            // distinctUntilChanged drops a state that equals the previous one, so the transformer
            // and view do not handle repeated states.
            val viewModels = Observable.wrap(feature).distinctUntilChanged()

            // News reaches the view and the listener only while view.isAdded is true when the item
            // arrives.
            val filteredNews = Observable.wrap(feature.news)
                .filter { view.isAdded }

            binder.bind(
                viewModels to view.stateRelay using viewModelTransformer named "GiftsFragment.ViewModels"
            )
            binder.bind(
                view to feature using UIEventTransformer() named "GiftsFragment.UIEventTransformer"
            )
            binder.bind(
                filteredNews to view.eventRelay named "GiftsFragment.News"
            )

            binder.bind(
                filteredNews to newsListener named "GiftsFragment.NewsAlt"
            )
        }
    }
}
