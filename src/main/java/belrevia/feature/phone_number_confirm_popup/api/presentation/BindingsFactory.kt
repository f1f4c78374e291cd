/*
 * Wires the phone number confirm popup fragment to its features with MVICore bindings tied to the
 * fragment. Feature state goes through the view model transformer into the fragment's stateRelay.
 * UI events from the fragment go through two transformers, one to the confirm feature and one to
 * the popup feature. News goes to the fragment's eventRelay, to the news listener and to the route
 * listener. All bindings are built and set up while the factory is being constructed, so the
 * fragment and the listeners must be usable at that point.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.popups.api.domain.PopupFeature
import io.reactivex.Observable

class BindingsFactory(
    private val view: PhoneNumberConfirmPopupFragment,
    private val phoneNumberConfirmFeature: PhoneNumberConfirmFeature,
    private val popupFeature: PopupFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener,
    private val routeListener: RouteListener
) {

    inner class Bindings :
        AndroidBindings<PhoneNumberConfirmPopupFragment>(view) {

        override fun setup(view: PhoneNumberConfirmPopupFragment) {
            // distinctUntilChanged drops a state equal to the one before it, so the same view
            // model is not pushed twice in a row.
            val mainViewModelObservable = Observable.wrap(phoneNumberConfirmFeature).distinctUntilChanged()
            // News are forwarded only while the fragment's isAdded check holds
            val newsOutput = Observable.wrap(phoneNumberConfirmFeature.news).filter {
                view.isAdded
            }
            // Not filtered by isAdded, so the route listener gets every news item.
            val routeObservable = Observable.wrap(phoneNumberConfirmFeature.news)

            binder.bind(
                mainViewModelObservable to view.stateRelay using viewModelTransformer named "PhoneNumberConfirmPopupFragment.ViewModels"
            )
            // The fragment acts as the source of UI events here, and each event is mapped by the
            // transformer before it reaches the feature.
            binder.bind(
                view to phoneNumberConfirmFeature using PhoneNumberConfirmUIEventTransformer() named "PhoneNumberConfirmPopupFragment.PhoneNumberConfirmUIEventTransformer"
            )
            binder.bind(
                view to popupFeature using PopupUIEventTransformer() named "PhoneNumberConfirmPopupFragment.PopupUIEventTransformer"
            )
            // The view and the news listener receive the same isAdded-filtered news.
            binder.bind(
                newsOutput to view.eventRelay named "PhoneNumberConfirmPopupFragment.News"
            )
            binder.bind(
                newsOutput to newsListener named "PhoneNumberConfirmPopupFragment.NewsAlt"
            )
            binder.bind(
                routeObservable to routeListener named "PhoneNumberConfirmPopupFragment.Route"
            )
        }
    }

    /**
     * This initializer runs during construction and calls setup at once, so the bindings are in
     * place as soon as the factory exists.
     */
    private var bindings = Bindings().apply { setup(view) }

}
