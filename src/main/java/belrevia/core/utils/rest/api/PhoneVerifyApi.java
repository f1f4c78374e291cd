/*
 * Phone verification: fetching the list of country phone codes, sending a code to a number, and
 * checking the code.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.my_profile.UserModel;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCodesModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PhoneVerifyApi {

    @FormUrlEncoded
    @POST("/")
    Call<CountryPhoneCodesModel> getCountryCodes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> sendCode(@FieldMap Map<String, String> map, @Field("number") String number, @Field("country_code") String countryCode);

    /**
     * number and country_code are sent again next to the code, and the answer is read as a
     * UserModel rather than the envelope.
     */
    @FormUrlEncoded
    @POST("/")
    Call<UserModel> checkCode(@FieldMap Map<String, String> map, @Field("number") String number, @Field("code") String code, @Field("country_code") String countryCode);
}
