/*
 * Dagger component for this feature's scope; it also extends its dependency interface and exposes
 * the feature as its one entry point.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionFeature

import dagger.Component

@Component
@PerFeature
abstract class AboutSubscriptionFeatureComponent : AboutSubscriptionFeatureDependencies {
    abstract val feature: AboutSubscriptionFeature

    companion object
}
