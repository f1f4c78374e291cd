/*
 * Lists the messages of the select-region store: start-up with an optional selected id and its
 * loaded countries, switching between country and region views or back to the initial state,
 * clearing lists, search input, results of searches by text or id, and loading and error signals.
 */
package belrevia.feature.regions.api.domain.select_region_store

import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.Region

sealed class Msg {
    data class Init(val selectedId: Int?): Msg()
    data class InitSuccess(val countries: List<Region>): Msg()
    data object ShowCountries: Msg()
    data object ShowRegions: Msg()
    data object ToInitState: Msg()

    data object ClearRegions: Msg()
    data object ClearCities: Msg()

    data class ChangeSearchRegionId(
        val region: Region,
    ): Msg()
    data class ChangeSearchCountryId(
        val region: Region,
    ): Msg()
    data class ChangeSearchString(val search: String): Msg()

    /**
     * Text-search success and empty outcomes get separate messages, each carrying the matching
     * FindRegionsResult subtype.
     */
    data class SearchByStringSuccess(val searchRegionsResult: FindRegionsResult.Success): Msg()
    data class SearchByStringEmpty(val searchRegionsResult: FindRegionsResult.Empty): Msg()

    data class SearchCitiesByIdSuccess(val cities: List<Region>): Msg()
    data class SearchRegionsByIdSuccess(val regions: List<Region>): Msg()

    data object Error: Msg()
    data object Loading: Msg()
}
