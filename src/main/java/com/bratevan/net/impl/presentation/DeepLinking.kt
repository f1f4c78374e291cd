package com.bratevan.net.impl.presentation

import android.net.Uri
import belrevia.core.utils.domain.models.DeepLinkingDataModel

/**
 * Reads an app link: its last path segment names the screen, its query the member, the sign-in
 * hash and the values the screen takes. An unknown segment gives no type.
 */
internal fun Uri.toDeepLinkingDataModel(): DeepLinkingDataModel = DeepLinkingDataModel(
    type = when (lastPathSegment) {
        "common_likes" -> DeepLinkingDataModel.Type.CommonLikes
        "email_confirm" -> DeepLinkingDataModel.Type.EmailConfirm
        "gifts" -> DeepLinkingDataModel.Type.Gifts
        "guests" -> DeepLinkingDataModel.Type.Guests
        "likes" -> DeepLinkingDataModel.Type.Likes
        "messages" -> DeepLinkingDataModel.Type.Messages
        "profile" -> DeepLinkingDataModel.Type.Profile
        "search_criteria" -> DeepLinkingDataModel.Type.ProfileSearchCriteria
        "search" -> DeepLinkingDataModel.Type.Search
        "settings" -> DeepLinkingDataModel.Type.Settings
        else -> null
    },
    memberId = getQueryParameter("member_id")?.toIntOrNull(),
    secureAuthHash = getQueryParameter("secure_auth_hash") ?: "",
    key = getQueryParameter("key") ?: "",
    token = getQueryParameter("token") ?: "",
    minAge = getQueryParameter("min_age")?.toIntOrNull(),
    maxAge = getQueryParameter("max_age")?.toIntOrNull(),
    regionId = getQueryParameter("region_id")?.toIntOrNull(),
    withPhoto = getQueryParameter("with_photo")?.let { it == "1" || it == "true" }
)
