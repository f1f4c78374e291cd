/*
 * Declares Retrofit form-encoded POST calls to the relative path "./" for one service. Each
 * request carries "service" and "task" form fields whose defaults come from the private companion
 * constants, so callers usually pass only the payload. Both calls suspend and return
 * Result<NetworkBase>.
 */
package belrevia.core.network.api.member_international

import belrevia.core.network.api.common.NetworkBase
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberInternationalApiService {

    private companion object {
        private const val BASE_URL = "./"
        private const val SERVICE = "MemberInternational"
        private const val TASK_SAVE_PARAMS = "SaveParams"
        private const val TASK_SAVE_LANGUAGES_AGREE = "SaveLanguagesAgree"
    }

    @FormUrlEncoded
    @POST(BASE_URL)
    suspend fun saveParams(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = TASK_SAVE_PARAMS,
        @Field("name_international") nameInternational: String
    ): Result<NetworkBase>

    @FormUrlEncoded
    @POST(BASE_URL)
    suspend fun saveLanguagesAgree(
        @Field("service") service: String = SERVICE,
        @Field("task") task: String = TASK_SAVE_LANGUAGES_AGREE,
        @Field("from_popup") fromPopup: Int? = null,
        @FieldMap params: Map<String, String>
    ): Result<NetworkBase>
}
