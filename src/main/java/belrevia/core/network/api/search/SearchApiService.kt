/*
 * Defines Retrofit calls that all POST form fields to the root path, where the service and task
 * fields pick the server operation. The operations are saving the search filters, fetching search
 * results by filters, and fetching search results by distance. Each call is a suspend function
 * that returns kotlin.Result, so the Retrofit instance needs a call adapter that wraps responses
 * that way. The @FieldMap argument adds dynamic extra form fields next to the fixed ones.
 */
package belrevia.core.network.api.search

import belrevia.core.network.api.search.models.SearchParamsNetwork
import belrevia.core.network.api.search.models.SearchResultNetwork
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SearchApiService {

    /**
     * Numeric filters left unspecified are sent as 0. lookPhoto defaults to null instead, and
     * Retrofit leaves a null field out of the form body rather than sending a value.
     */
    @POST("/")
    @FormUrlEncoded
    suspend fun taskSaveSearchParams(
        @Field("service") service: String = "Search",
        @Field("task") task: String = "SaveSearchParams",
        @Field("age_from") ageFrom: Int = 0,
        @Field("age_to") ageTo: Int = 0,
        @Field("geo_select") geoSelect: Int = 0,
        @Field("look_gender") lookGender: Int = 0,
        @Field("look_online") lookOnline: Int = 0,
        @Field("look_photo") lookPhoto: Int? = null,
        @Field("look_near_me") lookNearMe: Int = 0,
        @Field("radius") radius: Int = 0,
        @Field("education") education: Int = 0,
        @Field("no_children") noChildren: Int = 0,
        @FieldMap lookTarget: Map<String, String>
    ): Result<SearchParamsNetwork>

    /**
     * None of the filters has a default, so every caller must pass each one explicitly. Any filter
     * passed as null is left out of the form, and remove_blacklisted is sent as 1 unless
     * overridden.
     */
    @POST("/")
    @FormUrlEncoded
    suspend fun taskGetSearchResult(
        @Field("service") service: String = "Search",
        @Field("task") task: String = "GetSearchResult",
        @Field("portion") portion: Int?,
        @Field("gender") gender: Int?,
        @Field("look_gender") lookGender: Int?,
        @Field("age_from") ageFrom: Int?,
        @Field("age_to") ageTo: Int?,
        @Field("geo_select") geoSelect: Int?,
        @Field("look_online") lookOnline: Int?,
        @Field("look_photo") lookPhoto: Int?,
        @Field("education") lookEducation: Int?,
        @Field("no_children") noChildren: Int?,
        @Field("position") position: Int?,
        @Field("remove_blacklisted") removeBlacklisted: Int = 1,
        @FieldMap gayLookTarget: Map<String, String>,
    ): Result<SearchResultNetwork>

    /**
     * Has the same shape as taskGetSearchResult, but the filters are non-null, geo_select is
     * absent and radius is required, so every named field is always sent.
     */
    @POST("/")
    @FormUrlEncoded
    suspend fun taskGetSearchResultByDistance(
        @Field("service") service: String = "Search",
        @Field("task") task: String = "GetSearchResultByDistance",
        @Field("portion") portion: Int,
        @Field("gender") gender: Int,
        @Field("look_gender") lookGender: Int,
        @Field("age_from") ageFrom: Int,
        @Field("age_to") ageTo: Int,
        @Field("look_online") lookOnline: Int,
        @Field("look_photo") lookPhoto: Int,
        @Field("education") lookEducation: Int,
        @Field("no_children") noChildren: Int,
        @Field("position") position: Int,
        @Field("radius") radius: Int,
        @Field("remove_blacklisted") removeBlacklisted: Int = 1,
        @FieldMap gayLookTarget: Map<String, String>,
    ): Result<SearchResultNetwork>


    companion object
}
