/*
 * Public entry point of the push-notifications feature, exposing the data source that reports
 * whether notifications are enabled.
 */
package belrevia.feature.push_notifications.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource

interface PushNotificationsFeatureApi: BaseAPI {

    fun getDataSource(): PushNotificationsDataSource

}
