package belrevia.feature.upload_photos.api.domain

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SocialNetworks

import io.reactivex.Observable

/**
 * Adds a photo to the member's album from a social network's picture address.
 */
interface PhotosDataSource {

    fun uploadPhotoByUrl(
        uploadUrl: String,
        uploadId: String,
        socialNetwork: SocialNetworks,
        socialNetworkId: String
    ): Observable<EntityWrapper<Any?>>
}
