/*
 * Connects ConfirmEmailFeature and ConfirmEmailFragment with MVICore bindings that are set up as
 * soon as the factory is built. States go to the fragment's stateRelay through
 * viewModelTransformer. Fragment UI events reach the feature through UIEventTransformer. News goes
 * both to newsListener and to the fragment's eventRelay.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailFeature
import io.reactivex.Observable

class BindingsFactory(
    private val view: ConfirmEmailFragment,
    private val feature: ConfirmEmailFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener
) {

    private var bindings: Bindings = Bindings().apply { setup(view) }

    inner class Bindings : AndroidBindings<ConfirmEmailFragment>(view) {

        override fun setup(view: ConfirmEmailFragment) {
            // Consecutive equal states are dropped, so the view model transformer and stateRelay
            // only see changes.
            val viewStates =
                Observable.wrap(feature).distinctUntilChanged()
            // News emitted while the fragment is below RESUMED is dropped, not buffered, for
            // newsListener.
            val newsOutput =
                Observable.wrap(feature.news).filter { view.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }

            // Unfiltered, so the view's eventRelay receives every news item whatever the lifecycle
            // state.
            val localNews = Observable.wrap(feature.news)

            binder.bind(
                viewStates to view.stateRelay using viewModelTransformer named "LoginFragment.ViewModels"
            )
            binder.bind(
                view to feature using UIEventTransformer() named "LoginFragment.UIEventTransformer"
            )
            binder.bind(
                newsOutput to newsListener named "LoginFragment.News"
            )
            binder.bind(
                localNews to view.eventRelay named "LoginFragment.Compose.News"
            )
        }
    }
}
