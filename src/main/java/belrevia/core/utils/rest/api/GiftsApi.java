/*
 * Gift pricing and sending; the prices call carries nothing but the shared map.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.my_profile.GiftPricesModel;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftsApi {

    @FormUrlEncoded
    @POST("/")
    Call<GiftPricesModel> getGiftPrices(@FieldMap Map<String, String> map);

    /**
     * The gift id, the member id and the price are ints written as decimal text, and the answer is
     * read as a SendGiftModel.
     */
    @FormUrlEncoded
    @POST("/")
    Call<SendGiftModel> sendGift(@FieldMap Map<String, String> map, @Field("gift_id") int giftId, @Field("member_id") int memberId, @Field("price") int price);
}
