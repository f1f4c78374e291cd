/*
 * Connects the gifts fragment to its MVI feature with mvicore bindings, which are set up as soon
 * as the factory is constructed. Feature states are deduplicated and mapped into the fragment's
 * state relay, fragment UI events are transformed into feature input, and feature news goes to
 * both the fragment's event relay and a separate listener.
 */
package com.bratevan.net.presentation.main.gifts

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.bratevan.net.features.main.gifts.GiftsFeature
import io.reactivex.Observable

class BindingsFactory(
    private val view: GiftsFragment,
    private val feature: GiftsFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener,
) {

    private val bindings = Bindings()

    init {
        bindings.setup(view)
    }

    inner class Bindings : AndroidBindings<GiftsFragment>(view) {

        override fun setup(vw: GiftsFragment) {
            // Consecutive equal states are skipped, so the view-model transformer runs only when
            // the state actually changes.
            val eventSource = Observable.wrap(feature)
                .distinctUntilChanged()

            // Both news bindings share this filter; news arriving while vw.isAdded is false is
            // dropped, not queued.
            val accurateNews = Observable.wrap(feature.news)
                .filter { vw.isAdded }

            binder.bind(
                eventSource to vw.stateRelay using viewModelTransformer named "GiftsFragment.ViewModels"
            )

            binder.bind(
                vw to feature using UIEventTransformer() named "GiftsFragment.UIEventTransformer"
            )

            binder.bind(accurateNews to vw.eventRelay named "GiftsFragment.News")

            binder.bind(accurateNews to newsListener named "GiftsFragment.NewsAlt")
        }
    }
}
