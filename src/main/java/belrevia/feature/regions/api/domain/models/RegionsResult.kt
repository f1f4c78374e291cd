/*
 * Lookup result by geo id, holding countries, regions, cities and a separate geoList.
 */
package belrevia.feature.regions.api.domain.models

class RegionsResult(
    val countries: List<Region>,
    val regions: List<Region>,
    val cities: List<Region>,
    val geoList: List<Region>,
)
