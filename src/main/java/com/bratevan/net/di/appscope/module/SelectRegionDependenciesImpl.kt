/*
 * Supplies SelectRegionDependencies: the dispatchers come from the constructor, and the geo API
 * service is read from the core network API on each access.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies

class SelectRegionDependenciesImpl(
    private val coreNetworkApi: CoreNetworkApi,
    override val dispatchersProvider: DispatchersProvider
) : SelectRegionDependencies {
    override val geoApiService: GeoApiService
        get() = coreNetworkApi.geoApiService
}
