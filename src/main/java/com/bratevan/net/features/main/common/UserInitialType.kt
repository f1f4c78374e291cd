/*
 * Identifies a user either by id and username alone or by a full profile snapshot, and both
 * variants expose userId and username through the sealed parent. The nested profile is
 * Serializable too, so either variant can be serialized whole.
 */
package com.bratevan.net.features.main.common

import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.domain.models.profile.PhotosData
import java.io.Serializable

sealed class UserInitialType(
    open val userId: Int,
    open val username: String
) : Serializable {

    data class Id(
        override val userId: Int,
        override val username: String
    ) : UserInitialType(userId, username)

    /**
     * The parent's userId and username are taken from userInfo, so they always match the nested
     * profile.
     */
    data class Data(
        val userInfo: UserInfo
    ) : UserInitialType(userInfo.userId, userInfo.username) {

        data class UserInfo(
            val userId: Int,
            val username: String,
            val name: String,
            val age: Int,
            val gender: Gender,
            val thumbPhotoUrl: String,
            val city: String,
            val location: String,
            val onlineStatus: OnlineStatus? = null,
            val isFavorite: Boolean? = null,
            val isLike: Boolean? = null,
            val photosData: PhotosData? = null
        ) : Serializable
    }
}
