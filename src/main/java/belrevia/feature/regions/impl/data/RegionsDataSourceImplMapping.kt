package belrevia.feature.regions.impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.geo.AutocompleteNetwork
import belrevia.feature.regions.api.domain.models.Region
import belrevia.feature.regions.api.domain.models.RegionsResult

internal fun AutocompleteNetwork.toRegionsResult() = mapRegionsResult()

// Items with missing required fields are mapped to null.
internal fun AutocompleteNetwork.GeoRegionItem.toRegion(): Region? = try {
    mapRegion()
} catch (e: Exception) {
    null
}

private fun AutocompleteNetwork.mapRegionsResult(): RegionsResult {
    // A missing list becomes empty, and unmappable items are skipped.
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
 * itemId, title and type are required and throw when null; other fields fall back to "" or 0.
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
