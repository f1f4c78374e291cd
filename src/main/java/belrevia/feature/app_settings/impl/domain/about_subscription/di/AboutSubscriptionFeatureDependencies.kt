/*
 * Declares what the feature component needs from outside: a repository for subscription data and
 * global routing for leaving the screen.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.feature.app_settings.api.domain.about_subscription.AboutSubscriptionGlobalRouting
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository

interface AboutSubscriptionFeatureDependencies : BaseDependencies {
    val subscriptionRepository: AboutSubscriptionRepository
    val globalRouting: AboutSubscriptionGlobalRouting
}
