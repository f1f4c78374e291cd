/*
 * Declares form-encoded Retrofit POST calls to the root path, where each call is picked by a
 * service and task field pair that defaults to fixed strings, so callers pass only the remaining
 * fields. Suspending functions return the parsed body wrapped in Result, and the nested enums
 * supply the geo mode and status values sent as form fields.
 */
package belrevia.core.network.api.geo

import com.squareup.moshi.Json
import belrevia.core.network.api.common.NetworkBase
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GeoApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun taskAutocomplete(
        @Field("service")
        service: String = "Geo",
        @Field("task")
        task: String = "Autocomplete",
        @Field("search")
        search: String,
        @Field("limit")
        limit: Int,
        @Field("geo_mode")
        geoMode: GeoMode
    ): Result<AutocompleteNetwork>

    @FormUrlEncoded
    @POST("/")
    suspend fun taskUpdateCoordinates(
        @Field("service")
        service: String = "Geo",
        @Field("task")
        task: String = "UpdateCoordinates",
        @Field("status")
        status: GeoStatus,
        @Field("latitude")
        latitude: String,
        @Field("longitude")
        longitude: String
    ): Result<NetworkBase>

    /**
     * Unlike the other two calls here, the service field defaults to Search, and a null
     * geoSelected leaves geo_selected out of the form because Retrofit skips null field values.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskGetGeoRegionsList(
        @Field("service")
        service: String = "Search",
        @Field("task")
        task: String = "GetGeoRegionsList",
        @Field("geo_id")
        geoId: Int,
        @Field("geo_mode")
        geoMode: GeoMode,
        @Field("geo_selected")
        geoSelected: Int?
    ): Result<AutocompleteNetwork>

    enum class GeoMode {
        @Json(name = "target")
        Target,
        @Json(name = "wide")
        Wide
    }

    enum class GeoStatus {
        @Json(name = "allowed")
        Allowed,
        @Json(name = "blocked")
        Blocked,
        @Json(name = "not_supported")
        NotSupported
    }

    companion object
}
