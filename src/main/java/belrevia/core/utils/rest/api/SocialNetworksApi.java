/*
 * Retrofit interface: its one call posts the map's fields plus access_token, form-encoded, to the
 * base URL and reads the reply as a MessageServerModel.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SocialNetworksApi {

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> verifiedNativeFb(@FieldMap Map<String, String> map, @Field("access_token") String accessToken);
}
