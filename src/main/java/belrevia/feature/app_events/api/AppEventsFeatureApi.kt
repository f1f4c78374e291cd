/*
 * Feature API exposing the app-wide news bus as one property.
 */
package belrevia.feature.app_events.api

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import com.bratevan.module_injector.BaseAPI

interface AppEventsFeatureApi : BaseAPI {

    val globalNewsDataSource: GlobalNewsDataSource
}
