/*
 * Lists what the host must supply to build the region-selection component: dispatchers and the geo
 * API service.
 */
package belrevia.feature.regions.impl.presentation.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.utils.DispatchersProvider

interface SelectRegionDependencies: BaseDependencies {
    val dispatchersProvider: DispatchersProvider
    val geoApiService: GeoApiService
}
