/*
 * A page of profile visitors as Gson parses it, read by GuestMapper one user at a time. Every
 * field is nullable and list entries may be null, so a page can hold visitors that the mapper
 * turns into null for lacking member_id.
 */
package com.bratevan.net.models.network.main.guests

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * A page of the members who visited this member's profile.
 */
class GuestsNetwork : StatusResponseNetwork() {
    @SerializedName("users")
    val users: List<UserNetwork?>? = null

    @SerializedName("has_more")
    val hasMore: Boolean? = null

    class UserNetwork {
        @SerializedName("member_id")
        val memberId: Int? = null

        @SerializedName("username")
        val username: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("age")
        val age: Int? = null

        @SerializedName("gender")
        val gender: GenderNetwork? = null

        @SerializedName("online")
        val online: Int? = null

        @SerializedName("online_ago")
        val onlineAgo: String? = null

        /**
         * 1 means highlighted; only then does GuestMapper use bold_photos.
         */
        @SerializedName("bold")
        val bold: Int? = null

        @SerializedName("favorite_status")
        val favoriteStatus: Int? = null

        @SerializedName("profile_verified")
        val profileVerified: Int? = null

        /**
         * GuestMapper treats only "support" as the support role; any other value, null included,
         * is a regular user.
         */
        @SerializedName("role")
        val role: String? = null

        /**
         * GuestMapper falls back from city to region_name, then to an empty string.
         */
        @SerializedName("location")
        val location: LocationNetwork? = null

        /**
         * GuestMapper takes thumb_500x500 for the main picture, then the full photo, and
         * thumb_250x250 for the small one.
         */
        @SerializedName("main_photo")
        val mainPhoto: PhotoNetwork? = null

        @SerializedName("bold_photos")
        val boldPhotos: List<PhotoNetwork>? = null
    }

    class GenderNetwork {
        @SerializedName("id")
        val id: Int? = null
    }

    class LocationNetwork {
        @SerializedName("city")
        val city: String? = null

        @SerializedName("region_name")
        val regionName: String? = null
    }

    class PhotoNetwork {
        @SerializedName("photo")
        val photo: String? = null

        @SerializedName("thumb_250x250")
        val thumb250x250: String? = null

        @SerializedName("thumb_500x500")
        val thumb500x500: String? = null
    }
}
