/*
 * Dagger component that injects AboutSubscriptionFragment. It uses bindings from
 * AboutSubscriptionUIModule plus those exposed by AboutSubscriptionFeatureComponent, which must be
 * passed in when the component is created.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription.di

import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureComponent
import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment
import dagger.Component

@Component(
    modules = [AboutSubscriptionUIModule::class],
    dependencies = [AboutSubscriptionFeatureComponent::class],
)
interface AboutSubscriptionUIComponent {
    fun inject(fragment: AboutSubscriptionFragment)
}
