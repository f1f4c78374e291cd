/*
 * Contract for loading region data, either by a text search capped by a limit or by a geo id with
 * grouped results, each delivered as a Flow of ApiResult values.
 */
package belrevia.feature.regions.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.RegionsResult
import kotlinx.coroutines.flow.Flow

interface RegionsDataSource {
    suspend fun searchRegions(
        search: String,
        limit: Int,
    ): Flow<ApiResult<FindRegionsResult>>

    /**
     * geoSelected is nullable, so a caller can ask for regions with no current selection.
     */
    suspend fun getRegions(
        geoId: Int,
        geoSelected: Int?,
    ): Flow<ApiResult<RegionsResult>>
}
