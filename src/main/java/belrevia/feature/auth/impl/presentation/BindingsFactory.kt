/*
 * Connects the login feature to the auth fragment through MVICore bindings tied to the fragment's
 * lifecycle. Deduplicated feature states become view models on the fragment's state relay, and
 * fragment UI events become feature wishes. News fans out three ways: to a logging listener only
 * while resumed, Exit news to the route listener, and all news to the fragment's event relay.
 */
package belrevia.feature.auth.impl.presentation

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import belrevia.feature.auth.impl.domain.business.LoginFeature
import io.reactivex.Observable

class BindingsFactory(
    private val view: AuthFragment,
    private val feature: LoginFeature,
    private val viewModelTransformer: ViewModelTransformer,
    private val newsListener: NewsListener,
    private val routeListener: RouteListener
) {

    inner class Bindings : AndroidBindings<AuthFragment>(view) {

        override fun setup(view: AuthFragment) {
            val stateChanges = Observable.wrap(feature).distinctUntilChanged()
            val newsDebugPart = Observable.wrap(feature.news)
            val newsMainPart =
                Observable.wrap(feature.news)
                    .filter { view.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            val routeNews =
                Observable.wrap(feature.news)
                    .filter { it == LoginFeature.News.Exit }

            binder.bind(stateChanges to view.stateRelay using viewModelTransformer named "LoginFragment.ViewModels")
            binder.bind(view to feature using UIEventTransformer() named "LoginFragment.UIEventTransformer")
            binder.bind(newsMainPart to newsListener named "LoginFragment.News")
            binder.bind(routeNews to routeListener named "LoginFragment.Route")

            binder.bind(newsDebugPart to view.eventRelay named "LoginFragment.Compose.News")
        }
    }

    /**
     * Building the factory runs setup at once, so every binding exists as soon as the object is
     * created.
     */
    private var bindings: Bindings = Bindings().apply { setup(view) }
}
