/*
 * Declares what the app settings feature exposes to other modules: its settings data source and
 * the about-subscription repository.
 */
package belrevia.feature.app_settings.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository

interface AppSettingsFeatureApi : BaseAPI {
    val appSettingsDataSource: AppSettingsDataSource
    val aboutSubscriptionRepository: AboutSubscriptionRepository
}
