/*
 * Connects the phone number confirmation feature to the quarantine popup fragment through MVICore
 * bindings. Construction runs setup at once. State then reaches the fragment's state relay through
 * ViewModelTransformer, and the fragment's UI events reach the feature through UIEventTransformer.
 * News goes to the event relay, to NewsListener and to RouteListener.
 */
package belrevia.feature.quarantine.impl.presentation

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import io.reactivex.Observable

class BindingsFactory(
    private val view: QuarantinePopupFragment,
    private val feature: PhoneNumberConfirmFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener,
    private val routeListener: RouteListener
) {

    /**
     * Bindings is an inner class whose setup reads the outer constructor properties, and those are
     * assigned before this initializer runs.
     */
    private val bindings =
        Bindings().apply {
            setup(view)
        }

    inner class Bindings : AndroidBindings<QuarantinePopupFragment>(view) {

        override fun setup(view: QuarantinePopupFragment) {
            // A state equal to the previous one is dropped, so ViewModelTransformer runs only on
            // changes.
            val state = Observable.wrap(feature)
                .distinctUntilChanged()

            val news = Observable.wrap(feature.news)
                .filter {
                    // Only news passing view.isAdded reach the event relay and newsListener.
                    view.isAdded
                }

            // Unfiltered, so Exit reaches routeListener whatever view.isAdded returns. It is a
            // separate subscription to feature.news.
            val newsWithRoute = Observable.wrap(feature.news)

            binder.bind(
                (state to view.stateRelay) using viewModelTransformer named "PhoneNumberConfirmPopupFragment.ViewModels"
            )

            binder.bind(
                (view to feature) using UIEventTransformer() named "PhoneNumberConfirmPopupFragment.UIEventTransformer"
            )

            // Each binding of news makes its own subscription to feature.news, with its own
            // isAdded check.
            binder.bind(
                (news to view.eventRelay) named "PhoneNumberConfirmPopupFragment.News"
            )

            binder.bind(
                (news to newsListener) named "PhoneNumberConfirmPopupFragment.NewsAlt"
            )

            binder.bind(
                (newsWithRoute to routeListener) named "PhoneNumberConfirmPopupFragment.Route"
            )
        }
    }
}
