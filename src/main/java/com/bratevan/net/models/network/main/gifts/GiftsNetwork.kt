/*
 * A page of gifts as Gson parses it: each entry describes one gift and the member on its other
 * side, with photo and location parts nested inside. The list allows null entries and every field
 * is nullable, so readers must handle gaps at each level.
 */
package com.bratevan.net.models.network.main.gifts

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * A page of received or sent gifts; user is the other member of each gift.
 */
class GiftsNetwork : StatusResponseNetwork() {
    /**
     * Entries themselves may be null, so mapping needs mapNotNull or null checks.
     */
    @SerializedName("items")
    val items: List<GiftNetwork?>? = null

    @SerializedName("has_more")
    val hasMore: Boolean? = null

    class GiftNetwork {
        @SerializedName("sender_member_id")
        val senderMemberId: Int? = null

        @SerializedName("recipient_member_id")
        val recipientMemberId: Int? = null

        @SerializedName("gift_date")
        val giftDate: String? = null

        @SerializedName("gift_icon")
        val giftIcon: String? = null

        @SerializedName("gift_title")
        val giftTitle: String? = null

        @SerializedName("gift_visibility")
        val giftVisibility: String? = null

        @SerializedName("gift_order")
        val giftOrder: Int? = null

        @SerializedName("user")
        val user: UserNetwork? = null
    }

    /**
     * Narrower than the guests UserNetwork: it has photos in place of bold_photos, and no
     * online_ago.
     */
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

        @SerializedName("bold")
        val bold: Int? = null

        @SerializedName("favorite_status")
        val favoriteStatus: Int? = null

        @SerializedName("profile_verified")
        val profileVerified: Int? = null

        @SerializedName("role")
        val role: String? = null

        @SerializedName("location")
        val location: LocationNetwork? = null

        @SerializedName("main_photo")
        val mainPhoto: PhotoNetwork? = null

        @SerializedName("photos")
        val photos: List<PhotoNetwork>? = null
    }

    class GenderNetwork {
        @SerializedName("id")
        val id: Int? = null
    }

    /**
     * Only the city is read here; unlike the guests location, there is no region name to fall back
     * on.
     */
    class LocationNetwork {
        @SerializedName("city")
        val city: String? = null
    }

    /**
     * Three sizes of one photo; any of them may be null.
     */
    class PhotoNetwork {
        @SerializedName("photo")
        val photo: String? = null

        @SerializedName("thumb_250x250")
        val thumb250x250: String? = null

        @SerializedName("thumb_500x500")
        val thumb500x500: String? = null
    }
}
