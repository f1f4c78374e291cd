package com.bratevan.net.models.entities.main.gifts

import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender

/**
 * A received or sent gift with the other member; message is the gift's title.
 */
data class Gift(
    val iconUrl: String,
    val message: String,
    val date: String,
    val userInfo: UserInfo
) {
    val user: UserInfo get() = userInfo

    data class UserInfo(
        val userId: Int,
        val username: String,
        val name: String,
        val age: Int,
        val gender: Gender,
        val city: String,
        val mainPhotoUrl: String,
        val thumbPhotoUrl: String,
        val urls: List<String>,
        val role: Role,
        val isMember: Boolean,
        val isOnline: Boolean,
        val isFavorite: Boolean,
        val isVerified: Boolean
    ) {
        val id: Int get() = userId

        val photoUrl: String get() = thumbPhotoUrl

        /**
         * The city, as shown under the "name, age" title.
         */
        val subtitle: String get() = city
    }
}
