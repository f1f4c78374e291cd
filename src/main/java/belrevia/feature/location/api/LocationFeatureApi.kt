/*
 * Exposes the location feature's data source as a module-injector API.
 */
package belrevia.feature.location.api

import com.bratevan.module_injector.BaseAPI
import belrevia.feature.location.api.domain.LocationDataSource

interface LocationFeatureApi:BaseAPI {
    val locationDataSource: LocationDataSource

}
