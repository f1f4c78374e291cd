/*
 * Declares one Retrofit form-encoded POST to the service root, task AddUrlPhoto, sending an upload
 * URL and id with a social network's name and id and emitting AddUrlPhotoNetwork through an RxJava
 * Observable.
 */
package belrevia.core.network.api.upload_photos

import belrevia.core.network.api.upload_photos.models.AddUrlPhotoNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MemberPhotosApiService {

    @FormUrlEncoded
    @POST("/")
    fun taskAddUrlPhoto(
        @Field("service") service: String = "MemberPhotos",
        @Field("task") task: String = "AddUrlPhoto",
        @Field("upload_url") uploadUrl: String,
        @Field("upload_id") uploadId: String,
        @Field("social_network_name") socialNetworkName: String,
        @Field("social_network_id") socialNetworkId: String,
    ): Observable<AddUrlPhotoNetwork>

    companion object
}
