/*
 * Builds the Dagger UI component for the about-subscription screen. It resolves the feature's
 * dependencies through the fragment and turns them into a feature component. It then combines that
 * with a UI module that wraps the same fragment.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription.di

import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureDependencies
import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureComponent
import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureScopedComponent
import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment

object AboutSubscriptionUIInjector {

    /**
     * The fragment is used twice: once to look up feature dependencies, once as the module's
     * source of screen objects; Dagger's build() fails if the feature component is not set.
     */
    fun buildComponent(fragment: AboutSubscriptionFragment): AboutSubscriptionUIComponent = DaggerAboutSubscriptionUIComponent
        .builder()
        .featureComponent(get(fragment))
        .module(AboutSubscriptionUIModule(fragment))
        .build()

    private fun get(fragment: AboutSubscriptionFragment): AboutSubscriptionFeatureComponent {
        val fragmentDeps = fragment.getFragmentDependencies()
        // The unchecked cast throws ClassCastException if the lookup returns anything other than
        // AboutSubscriptionFeatureDependencies.
        val deps = fragmentDeps.getDependencies(AboutSubscriptionFeatureDependencies::class.java) as AboutSubscriptionFeatureDependencies
        return AboutSubscriptionFeatureScopedComponent.withDependencies(deps)
    }
}
