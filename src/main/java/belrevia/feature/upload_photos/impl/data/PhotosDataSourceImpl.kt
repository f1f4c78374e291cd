/*
 * Uploads a photo from a social network by URL through the member photos API and wraps the
 * response in an EntityWrapper. Errors are not passed downstream, because onErrorReturn also turns
 * them into a wrapper, so subscribers get a wrapped result on both success and failure.
 */
package belrevia.feature.upload_photos.impl.data

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.upload_photos.MemberPhotosApiService
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.profile.api.domain.models.toKey
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.upload_photos.api.domain.PhotosDataSource

import io.reactivex.Observable

@PerFeature
class PhotosDataSourceImpl(
    private val memberPhotosApiService: MemberPhotosApiService
) : PhotosDataSource {

    /**
     * A social network with no key is sent with an empty name instead of failing the call.
     */
    override fun uploadPhotoByUrl(
        uploadUrl: String,
        uploadId: String,
        socialNetwork: SocialNetworks,
        socialNetworkId: String
    ): Observable<EntityWrapper<Any?>> = memberPhotosApiService
        .taskAddUrlPhoto(
            uploadUrl = uploadUrl,
            uploadId = uploadId,
            socialNetworkName = socialNetwork.toKey() ?: "",
            socialNetworkId = socialNetworkId
        )
        .map { response -> ResponseToWrapperHandler.fromResponseWith<_, Any?>(response) {} }
        .onErrorReturn { error -> ResponseToWrapperHandler.fromThrowable(error) }
}
