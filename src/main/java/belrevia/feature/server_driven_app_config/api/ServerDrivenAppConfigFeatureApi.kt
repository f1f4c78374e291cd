/*
 * Module API contract through which dependents obtain the app-config data source as a property.
 */
package belrevia.feature.server_driven_app_config.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource

interface ServerDrivenAppConfigFeatureApi : BaseAPI {
    val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource
}
