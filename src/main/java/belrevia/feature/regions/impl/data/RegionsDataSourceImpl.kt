/*
 * Fetches region data from a geo API and turns it into domain models, each as a flow that emits
 * Loading and then the mapped result of a single API call. Autocomplete searches yield
 * FindRegionsResult and region-list requests yield RegionsResult with four lists. Both paths
 * convert raw items through toRegion, which drops any item lacking required fields. The public
 * methods use Target geo mode and the private ones use Wide mode.
 */
package belrevia.feature.regions.impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapResult
import belrevia.core.network.api.geo.AutocompleteNetwork
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.geo.GeoApiService.GeoMode
import belrevia.feature.regions.api.domain.RegionsDataSource
import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.Region
import belrevia.feature.regions.api.domain.models.RegionsResult
import kotlinx.coroutines.flow.flow

internal class RegionsDataSourceImpl(
    private val geoApiService: GeoApiService,
) : RegionsDataSource {

    override suspend fun searchRegions(
        query: String,
        limit: Int
    ) = flow {
        // The flow is cold, so Loading is emitted and the request is sent only when a collector
        // starts, and Loading always comes first.
        emit(ApiResult.Loading)
        val response = geoApiService.taskAutocomplete(
            search = query,
            limit = limit,
            geoMode = GeoMode.Target
        )
        // The beforeMapping lambda gives Empty carrying the server's alert message when the alert
        // code is "no_result", and null for any other code.
        emit(response.mapResult(beforeMapping = { resp ->
            if (resp.alertCode == "no_result") FindRegionsResult.Empty(resp.alertMessage) else null
        }) {
            // A null geoList gives Success with an empty list. Items that fail conversion are
            // dropped, so three items with one lacking a title give two regions.
            FindRegionsResult.Success(it.geoList?.mapNotNull { item -> item.toRegion() } ?: emptyList())
        })
    }

    override suspend fun getRegions(
        regionId: Int,
        parentId: Int?
    ) = flow {
        emit(ApiResult.Loading)
        val response = geoApiService.taskGetGeoRegionsList(
            geoId = regionId,
            geoMode = GeoMode.Target,
            geoSelected = parentId
        )
        emit(response.mapResult { it.toRegionsResult() })
    }

    /**
     * Same flow as searchRegions, but it queries in Wide geo mode.
     */
    private suspend fun findWideRegions(
        query: String,
        limit: Int
    ) = flow {
        emit(ApiResult.Loading)
        val response = geoApiService.taskAutocomplete(
            search = query,
            limit = limit,
            geoMode = GeoMode.Wide
        )
        emit(response.mapResult(beforeMapping = { resp ->
            if (resp.alertCode == "no_result") FindRegionsResult.Empty(resp.alertMessage) else null
        }) {
            FindRegionsResult.Success(it.geoList?.mapNotNull { item -> item.toRegion() } ?: emptyList())
        })
    }

    private suspend fun getWideRegions(
        regionId: Int,
        parentId: Int?
    ) = flow {
        emit(ApiResult.Loading)
        val response = geoApiService.taskGetGeoRegionsList(
            geoId = regionId,
            geoMode = GeoMode.Wide,
            geoSelected = parentId
        )
        emit(response.mapResult { it.toRegionsResult() })
    }
}

internal fun AutocompleteNetwork.toRegionsResult() = mapRegionsResult()

// Items with missing required fields are mapped to null.
internal fun AutocompleteNetwork.GeoRegionItem.toRegion(): Region? = try {
    mapRegion()
} catch (e: Exception) {
    // Covers the ParcelFormatException thrown by mapRegion for a null id, title or type, and any
    // other exception during mapping.
    null
}

private fun AutocompleteNetwork.mapRegionsResult(): RegionsResult {
    // Each null list becomes an empty list, so RegionsResult never holds a null list.
    val countries = countries?.mapNotNull { it.toRegion() } ?: emptyList()
    val regions = regions?.mapNotNull { it.toRegion() } ?: emptyList()
    val cities = cities?.mapNotNull { it.toRegion() } ?: emptyList()
    val geoList = geoList?.mapNotNull { it.toRegion() } ?: emptyList()
    return RegionsResult(
        countries = countries,
        regions = regions,
        cities = cities,
        geoList = geoList
    )
}

/**
 * Optional fields default to "" or 0. A City with quickSelect 0 still gets quickSelect true, while
 * a Region with a null quickSelect gets false.
 */
private fun AutocompleteNetwork.GeoRegionItem.mapRegion() =
    Region(
        id = id ?: throw ParcelFormatException(),
        title = title ?: throw ParcelFormatException(),
        type = when (type ?: throw ParcelFormatException()) {
            AutocompleteNetwork.GeoRegionItem.Type.Country -> Region.Type.Country
            AutocompleteNetwork.GeoRegionItem.Type.Region -> Region.Type.Region
            AutocompleteNetwork.GeoRegionItem.Type.City -> Region.Type.City
        },
        titleSelected = titleSelected ?: "",
        titleTag = titleTag ?: "",
        order = order ?: 0,
        quickSelect = quickSelect == 1 || type == AutocompleteNetwork.GeoRegionItem.Type.City
    )
