/*
 * Declares the Retrofit endpoints RestService uses for member photos. All of them are POSTs to
 * "/", either directly or through the path parameter that RestService fills with "/". Each method
 * takes the service and task map first and returns an unexecuted Call converted to its model type.
 * The file upload is the only multipart request; the rest are form-encoded.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.ProgressRequestBody;
import belrevia.core.utils.rest.models.avatars.AvatarsModel;
import belrevia.core.utils.rest.models.avatars.SetAvatarModel;
import belrevia.core.utils.rest.models.my_profile.photo.AddPhotoModel;
import belrevia.core.utils.rest.models.my_profile.photo.DeletePhotoModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Сервис управления фотографиями участника
 */

public interface MemberPhotosApi {

    @FormUrlEncoded
    @POST("/")
    Call<AvatarsModel> getAvatars(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/")
    Call<DeletePhotoModel> deletePhoto(@FieldMap Map<String, String> map, @Field("photo_id") int photoId);

    /**
     * The part name embeds a filename, so Retrofit writes the part's Content-Disposition as name
     * "photo" with filename "android_image". Here the service and task map is sent as URL query
     * parameters rather than as body fields.
     */
    @Multipart
    @POST("{QUERY_MEMBER_PHOTOS_PATH}")
    Call<AddPhotoModel> addPhoto(@Path(value = "QUERY_MEMBER_PHOTOS_PATH", encoded = true) String path, @QueryMap Map<String, String> queryMap, @Part("photo\"; filename=\"android_image\"") ProgressRequestBody photo);

    @FormUrlEncoded
    @POST("{QUERY_MEMBER_PHOTOS_PATH}")
    Call<AddPhotoModel> addUrlPhoto(@Path(value = "QUERY_MEMBER_PHOTOS_PATH", encoded = true) String path, @FieldMap Map<String, String> queryMap, @Field("upload_url") String uploadUrl, @Field("upload_id") String uploadId, @Field("social_network_name") String social_network_name, @Field("social_network_id") String social_network_id);

    /**
     * Both maps are written into one form body; a key present in both is sent twice, not
     * overwritten.
     */
    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> updateOrder(@FieldMap Map<String, String> queryMap, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Call<SetAvatarModel> setAvatar(@FieldMap Map<String, String> map, @Field("avatar_id") int photoId);

}
