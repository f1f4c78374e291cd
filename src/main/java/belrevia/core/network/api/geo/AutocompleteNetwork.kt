/*
 * Models an autocomplete reply holding four optional lists of geographic entries, each entry
 * carrying an id, titles, a kind and ordering values, with Moshi adapters requested for both
 * classes.
 */
package belrevia.core.network.api.geo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

/**
 * Every property defaults to null, so a reply missing a list key yields null, not an empty list.
 */
@JsonClass(generateAdapter = true)
class AutocompleteNetwork(
    @Json(name = "countries") val countries: List<GeoRegionItem>? = null,
    @Json(name = "regions") val regions: List<GeoRegionItem>? = null,
    @Json(name = "cities") val cities: List<GeoRegionItem>? = null,
    @Json(name = "geo_list") val geoList: List<GeoRegionItem>? = null
) : NetworkBase() {

    @JsonClass(generateAdapter = true)
    class GeoRegionItem(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "type") val type: Type? = null,
        @Json(name = "title_selected") val titleSelected: String? = null,
        @Json(name = "title_tag") val titleTag: String? = null,
        @Json(name = "order") val order: Int? = null,
        @Json(name = "quick_select") val quickSelect: Int? = null
    ) {

        /**
         * Constants read and write as their lowercase Json names; no adapter class is requested
         * for this enum.
         */
        @JsonClass(generateAdapter = false)
        enum class Type {
            @Json(name = "country")
            Country,
            @Json(name = "region")
            Region,
            @Json(name = "city")
            City
        }
    }
}
