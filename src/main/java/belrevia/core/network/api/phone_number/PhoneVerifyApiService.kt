/*
 * Declares a suspending Retrofit call that posts fixed service and task form fields to the root
 * path and returns the country code list wrapped in Result.
 */
package belrevia.core.network.api.phone_number

import belrevia.core.network.api.phone_number.models.CountryCodesNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@SuppressWarnings("kotlin:S6517")
interface PhoneVerifyApiService {

    /**
     * Both fields have defaults, so callers can invoke it with no arguments.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun taskGetCountryCodes(
        @Field("service") service: String = "PhoneVerify",
        @Field("task") task: String = "GetCountryCodes",
    ): Result<CountryCodesNetwork>

    companion object

}
