/*
 * Converts shared-model photos into profile-model photos. Both functions sit in the companion
 * object, so no instance is needed, and mapPhotos sends each element through mapPhoto in order.
 */
package belrevia.feature.like_or_not.api.domain.models

import belrevia.core.utils.domain.models.Photo

/**
 * Маппер для фотографий из общих моделей в модели профиля
 */
class PhotoMapper {
    companion object {
        fun mapPhotos(list: List<Photo>): List<belrevia.core.profile.api.domain.models.Photo> {
            val result = arrayListOf<belrevia.core.profile.api.domain.models.Photo>()
            list.forEach { sharedModelsPhoto ->
                result.add(mapPhoto(sharedModelsPhoto))
            }
            return result
        }

        /**
         * A null id or order becomes 0, and a null photo URL becomes empty text, while thumbUrl
         * passes through unchanged. Approval is true only when approve equals 1, so 0, 2 or null
         * all give false.
         */
        fun mapPhoto(network: Photo): belrevia.core.profile.api.domain.models.Photo {
            val photoId = network.photoId ?: 0
            val photo = network.photo ?: ""
            val thumbUrl = network.thumbUrl
            val order = network.order ?: 0
            val approve = network.approve == 1
            // Both avatar flags come from methods on the shared Photo rather than from stored
            // fields.
            val isAvatar = network.isAvatar()
            val isSelectedAvatar = network.isSelectedAvatar()
            return belrevia.core.profile.api.domain.models.Photo(
                photoId = photoId,
                photoUrl = photo,
                thumbUrl = thumbUrl,
                order = order,
                isApproved = approve,
                isAvatar = isAvatar,
                isSelected = isSelectedAvatar
            )
        }
    }
}
