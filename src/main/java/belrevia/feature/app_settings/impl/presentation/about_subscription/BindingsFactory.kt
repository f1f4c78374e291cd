/*
 * Wires the about-subscription fragment to its feature as soon as the factory is built.
 * Deduplicated feature states go through viewModelTransformer into view.stateRelay. UI events from
 * the view go to the feature after UIEventTransformer turns them into wishes. News goes to
 * newsListener.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.using
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionFeature
import io.reactivex.Observable

class BindingsFactory(
        private val view: AboutSubscriptionFragment,
        private val feature: AboutSubscriptionFeature,
        private val viewModelTransformer: ViewModelTransformer,
        private val newsListener: NewsListener) {
    private var bindings = Bindings()

    /**
     * setup runs at construction, so creating the factory is what establishes all three bindings.
     */
    init {
        bindings.setup(view)
    }

    inner class Bindings: AndroidBindings<AboutSubscriptionFragment>(view) {
        override fun setup(view: AboutSubscriptionFragment) {
            // News are only delivered while the screen is resumed
            val newsOutput = Observable.wrap(feature.news)
                    .filter { view.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }

            // distinctUntilChanged drops a state equal to the previous one, so the view is not
            // re-rendered for unchanged state.
            binder.bind(Observable.wrap(feature)
                    .distinctUntilChanged() to view.stateRelay using viewModelTransformer)

            binder.bind(view to feature using UIEventTransformer())

            // The filter checks the lifecycle at emission time, so news emitted while the screen
            // is not resumed are dropped, not queued.
            binder.bind(newsOutput to newsListener)
        }
    }
}
