/*
 * Turns one visitor record from the guests page into a Guest, or null, so a page mapped with
 * mapNotNull keeps only visitors with an id. Flags sent as integers become booleans by comparing
 * with 1.
 */
package com.bratevan.net.models.mappers.main.guests

import com.bratevan.net.models.entities.main.guests.Guest
import com.bratevan.net.models.network.main.guests.GuestsNetwork
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender

/**
 * Gives null for a visitor without an id. Gender 2 is female, anything else male; a highlighted
 * visitor shows the photos of the highlight.
 */
class GuestMapper : (GuestsNetwork.UserNetwork) -> Guest? {
    override fun invoke(user: GuestsNetwork.UserNetwork): Guest? {
        val id = user.memberId ?: return null
        // Kept in a local because it also decides highlightedPhotoUrls below; a null bold counts
        // as not highlighted.
        val isHighlighted = user.bold == 1
        // Each picture falls back from the 500x500 thumb to the full photo, and highlight photos
        // with neither are skipped; a visitor who is not highlighted gets null, not an empty list.
        return Guest(
            id = id,
            username = user.username ?: "",
            name = user.name ?: "",
            age = user.age ?: 0,
            gender = if (user.gender?.id == 2) Gender.Female else Gender.Male,
            isVerified = user.profileVerified == 1,
            isHighlighted = isHighlighted,
            isFavorite = user.favoriteStatus == 1,
            isOnline = user.online == 1,
            onlineAgo = user.onlineAgo ?: "",
            photoUrl = user.mainPhoto?.thumb500x500 ?: user.mainPhoto?.photo ?: "",
            thumbUrl = user.mainPhoto?.thumb250x250 ?: "",
            highlightedPhotoUrls = if (isHighlighted) user.boldPhotos?.mapNotNull { it.thumb500x500 ?: it.photo } else null,
            role = if (user.role == "support") Role.Support else Role.User,
            location = user.location?.city ?: user.location?.regionName ?: ""
        )
    }
}
