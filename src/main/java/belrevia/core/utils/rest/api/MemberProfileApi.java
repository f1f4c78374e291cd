/*
 * Declares the profile, settings and account calls as Retrofit methods. Each becomes a
 * form-encoded request whose fields are the shared map's entries followed by the named fields.
 * Answers are read into UserModel, SettingsModel or another model, or into the bare envelope when
 * only the alert fields are needed.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.my_profile.MakeInvisibleModel;
import belrevia.core.utils.rest.models.my_profile.ManufacturerModel;
import belrevia.core.utils.rest.models.my_profile.UserModel;
import belrevia.core.utils.rest.models.setting.SettingsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Legacy calls of the MemberProfile service. The first map carries service, task and the session
 * fields; every call posts to the root path.
 */
public interface MemberProfileApi {

    /**
     * extraFields is sent as profile_output_type next to the member id.
     */
    @FormUrlEncoded
    @POST("/")
    Call<UserModel> getMyProfile(@FieldMap Map<String, String> map, @Field("member_id") int memberId, @Field("profile_output_type") String extraFields);

    @FormUrlEncoded
    @POST("/")
    Call<SettingsModel> getMySettings(@FieldMap Map<String, String> map, @Field("settings_type") String settingsType);

    @FormUrlEncoded
    @POST("/")
    Call<ManufacturerModel> getCarSelectList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> changeEmail(@FieldMap Map<String, String> map, @Field("email") String email);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> changePassword(@FieldMap Map<String, String> map, @Field("password") String password);

    /**
     * pushToken is posted as device_hash and authToken as auth_token.
     */
    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> sendTestPush(@FieldMap Map<String, String> map, @Field("auth_token") String authToken, @Field("device_hash") String pushToken);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> logOut(@FieldMap Map<String, String> map);

    /**
     * set goes out as an int written in decimal.
     */
    @FormUrlEncoded
    @POST("/")
    Call<MakeInvisibleModel> makeInvisible(@FieldMap Map<String, String> map, @Field("set") int set);

    /**
     * params are the ext param values, sent as form fields next to the member id.
     */
    @FormUrlEncoded
    @POST("/")
    Call<UserModel> saveExtParams(@FieldMap Map<String, String> map, @Field("member_id") int profileId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> sendVerificationEmail(@FieldMap Map<String, String> map, @Field("email") String email);

    /**
     * The entries of both maps are appended to the form, so a key present in each is sent twice.
     * Retrofit rejects a null map or a null value inside one with an exception before any request
     * is made.
     */
    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> saveSettings(@FieldMap Map<String, String> map, @FieldMap Map<String, String> params);

    /**
     * saveCarModel, like makeBold below, answers with a UserModel rather than the bare envelope.
     */
    @FormUrlEncoded
    @POST("/")
    Call<UserModel> saveCarModel(@FieldMap Map<String, String> map, @Field("member_id") int profileId, @Field("model_id") int modelId);

    @FormUrlEncoded
    @POST("/")
    Call<UserModel> makeBold(@FieldMap Map<String, String> map, @Field("service_id") int serviceId);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> updateMobileBssid(@FieldMap Map<String, String> map, @Field("bssid") String bssid, @Field("ssid") String ssid);
}
