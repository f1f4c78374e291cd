package belrevia.feature.regions.api.domain

import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.RegionsResult

/**
 * Both calls suspend, so callers must run them inside a coroutine.
 */
interface RegionsDataSource {
    suspend fun searchRegions(
        search: String,
        limit: Int,
    ): FindRegionsResult

    /**
     * geoSelected is nullable and may be passed as null.
     */
    suspend fun getRegions(
        geoId: Int,
        geoSelected: Int?,
    ): RegionsResult
}
