/*
 * Two member calls whose answers are only the envelope: a debug log upload and a record of a guest
 * push click.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberApi {

    /**
     * message is sent under the field name debug_log.
     */
    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> saveDebug(@FieldMap Map<String, String> map, @Field("reason") String reason, @Field("debug_log") String message);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> saveGuestPushClick(@FieldMap Map<String, String> map, @Field("offer_id") int offerId);
}
