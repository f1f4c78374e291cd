/*
 * Declares one form-encoded POST to the root path that sends only the fixed service and task
 * fields and returns the gift price list wrapped in Result.
 */
package belrevia.core.network.api.gifts

import belrevia.core.network.api.gifts.models.GiftPricesResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GiftsApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun getGiftPrices(
        @Field("service")
        service: String = "Gifts",
        @Field("task")
        task: String = "GetGiftPrices"
    ): Result<GiftPricesResponse>

    companion object
}
