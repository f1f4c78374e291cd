/*
 * Converts one network search member into a domain SearchMember, returning null instead of
 * throwing when a required field is absent, so callers can drop it with mapNotNull.
 */
@file:JvmName("SearchMembersRepositoryImplKt")

package belrevia.feature.search_members.impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.common.toGender
import belrevia.core.network.api.search.models.SearchResultNetwork
import belrevia.feature.search_members.api.domain.models.SearchMember

// Members with missing required fields are skipped (null)
internal fun SearchResultNetwork.Member.toSearchMember(): SearchMember? {
    return try {
        // Flags are true only for the value 1, and optional text falls back to an empty string.
        // photoCounter uses totalPhotos first, then the size of the photos list, then 0.
        SearchMember(
            id = memberId ?: throw ParcelFormatException(),
            username = username ?: throw ParcelFormatException(),
            name = name ?: throw ParcelFormatException(),
            age = age ?: throw ParcelFormatException(),
            gender = gender?.toGender() ?: throw ParcelFormatException(),
            isOnline = online == 1,
            isFavorite = favoriteStatus == 1,
            isVerified = profileVerified == 1,
            isBold = bold == 1,
            distance = distanceShort ?: "",
            thumbPhotoUrl = mainPhoto?.getLargestThumb() ?: "",
            mainPhotoUrl = mainPhoto?.photo ?: "",
            photoUrls = boldPhotos?.mapNotNull { photo -> photo.getLargestThumb() }
                ?: emptyList(),
            photoCounter = totalPhotos ?: photos?.size ?: 0
        )
    } catch (e: Exception) {
        // Any exception raised while building the member yields null, not only a missing required
        // field.
        null
    }
}
