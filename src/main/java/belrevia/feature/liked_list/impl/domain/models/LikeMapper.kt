/*
 * Converts a nullable network user record into a LikeItemEntity, replacing each missing value with
 * zero, an empty string or a default enum so the rest of the feature gets non-null fields.
 */
package belrevia.feature.liked_list.impl.domain.models

import belrevia.core.network.api.liked_list.LikesNetwork
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender

internal class LikeMapper : Function1<LikesNetwork.UserInfo?, LikeItemEntity?> {
    /**
     * A null record yields null, not an entity full of defaults.
     */
    override fun invoke(item: LikesNetwork.UserInfo?) = item?.let {
        LikeItemEntity(
            id = item.memberId ?: 0,
            username = item.username ?: "",
            name = item.name ?: "",
            age = item.age ?: 0,
            gender = item.genderNetwork?.id?.let {
                // Only gender id 2 gives Female; any other id, or no gender at all, gives Male.
                if (it == 2) Gender.Female else Gender.Male
            } ?: Gender.Male,
            isVerified = item.isProfileVerified(),
            isHighlighted = item.isBold(),
            isFavorite = item.isFavorite(),
            isOnline = item.isOnline(),
            onlineAgo = item.onlineAgo ?: "",
            photoUrl = item.mainPhoto?.photo ?: "",
            thumbUrl = item.mainPhoto?.getLargestThumb() ?: "",
            highlightedPhotoUrls = item.boldPhotos?.filter {
                // An empty boldPhotos list stays empty; the main-photo fallback below applies only
                // when boldPhotos itself is null.
                !it.getLargestThumb().isNullOrEmpty()
            }
                ?.map {
                    it.getLargestThumb()!!
                } ?: item.mainPhoto?.getLargestThumb()?.let {
                arrayListOf(it)
            },
            role = (item.role == "support").takeIf { it }?.let{ Role.Support } ?: Role.User,
            location = item.location?.regionName ?: ""
        )
    }
}
