package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCodesModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Calls of the PhoneVerify service; reason tells why the number is confirmed.
 */
public interface PhoneVerifyApi {

    @FormUrlEncoded
    @POST("/")
    Call<CountryPhoneCodesModel> getCountryCodes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> sendCode(@FieldMap Map<String, String> map, @Field("number") String number, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> checkCode(@FieldMap Map<String, String> map, @Field("number") String number, @Field("code") String code, @Field("reason") String reason);
}
