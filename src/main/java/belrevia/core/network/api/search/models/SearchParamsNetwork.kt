/*
 * Moshi models for the saved search filters that SaveSearchParams returns: a wrapper adding the
 * NetworkBase fields around an optional SearchParams object. Its ext_params list holds extra
 * properties, each with its own option list. Every field is nullable and defaults to null, so
 * missing keys do not fail parsing.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class SearchParamsNetwork(
    @Json(name = "search_params") val searchParams: SearchParams? = null,
) : NetworkBase() {

    @JsonClass(generateAdapter = true)
    class SearchParams(
        @Json(name = "age_from") val ageFrom: Int? = null,
        @Json(name = "age_to") val ageTo: Int? = null,
        @Json(name = "geo_look") val geoLook: Int? = null,
        @Json(name = "look_gender") val lookGender: Int? = null,
        @Json(name = "look_online") val lookOnline: Int? = null,
        @Json(name = "look_photo") val lookPhoto: Int? = null,
        @Json(name = "look_near_me") val lookNearMe: Int? = null,
        @Json(name = "radius") val radius: Int? = null,
        @Json(name = "education") val education: Int? = null,
        @Json(name = "no_children") val noChildren: Int? = null,
        @Json(name = "ext_params") val extParams: List<Property>? = null,
    )

    /**
     * One extended filter: propertyId identifies it, and property_list holds its options.
     */
    @JsonClass(generateAdapter = true)
    class Property(
        @Json(name = "property_id") val propertyId: String? = null,
        @Json(name = "property_list") val propertyItems: List<PropertyItem>? = null,
    )

    /**
     * One option of a Property, where selected is carried as an Int rather than a Boolean.
     */
    @JsonClass(generateAdapter = true)
    class PropertyItem(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "selected") val selected: Int? = null,
    )
}
