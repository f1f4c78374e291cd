/*
 * An immutable guest record holding identity, profile, status and photo fields;
 * highlightedPhotoUrls is the only nullable field, and its element type is unchecked.
 */
package com.bratevan.net.models.entities.main.guests

import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender

class Guest(
    val id: Int,
    val username: String,
    val name: String,
    val age: Int,
    val gender: Gender,
    val isVerified: Boolean,
    val isHighlighted: Boolean,
    val isFavorite: Boolean,
    val isOnline: Boolean,
    val onlineAgo: String,
    val photoUrl: String,
    val thumbUrl: String,
    val highlightedPhotoUrls: List<*>?,
    val role: Role,
    val location: String
)
