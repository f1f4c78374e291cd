/*
 * Holds one user's profile as data: identity, status flags, location, photos, verification, gifts
 * and a list of typed properties. Property wraps a sealed Type, so a field can hold one item,
 * several items, a date or a measured dimension. Its displayText and value getters flatten that
 * Type to one string. Nested records group related fields, and Role and Type are closed sets of
 * singletons.
 */
package belrevia.feature.profile.api.domain.models

import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.domain.models.Dimension
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.domain.models.profile.PhotosData

data class Profile(
    val userId: Int,
    val username: String,
    val type: Type,
    val role: Role,
    val onlineStatus: OnlineStatus,
    val isHighlighted: Boolean,
    val isFavorite: Boolean,
    val likeStatus: LikeStatus,
    val name: String,
    val gender: Gender,
    val age: Int,
    val properties: List<Property>,
    val locationData: LocationData,
    val aboutMeTitle: String,
    val photosData: PhotosData,
    val verificationData: VerificationData,
    val giftsData: GiftsData,
    val searchCriteriaText: String,
    val shareToFriendData: ShareToFriendData,
    val notFairList: List<Any>
) {
    /**
     * Inside Property, the name Type resolves to the nested Property.Type, not Profile.Type.
     * allowedShow is the only mutable field, so changing it changes equals and hashCode of an
     * instance already held in a set or used as a map key.
     */
    data class Property(
        val propertyId: PropertyId,
        val title: String = "",
        val comparable: Boolean = true,
        var allowedShow: Boolean = true,
        val type: Type
    ) {
        /**
         * Recomputed on each read from type. For MultipleType with items A then B, it yields A's
         * title. An empty list yields an empty string, so this text alone cannot tell an empty
         * multiple from a date or dimension.
         */
        val displayText: String
            get() = when (type) {
                is Type.DateType -> ""
                is Type.DimensionType -> ""
                is Type.MultipleType -> type.items.firstOrNull()?.title ?: ""
                is Type.SingleType -> type.item.title
            }

        /**
         * Follows the same first-item and empty-string rules as displayText, but reads Item.value
         * instead of title.
         */
        val value: String
            get() = when (type) {
                is Type.DateType -> ""
                is Type.DimensionType -> ""
                is Type.MultipleType -> type.items.firstOrNull()?.value ?: ""
                is Type.SingleType -> type.item.value
            }

        data class Item(
            val value: String = "",
            val title: String = "",
            val iconUrl: String? = null,
            val isMatching: Boolean = false
        )

        sealed class Type {
            data class SingleType(val item: Item) : Type()
            data class MultipleType(val items: List<Item>) : Type()
            data class DateType(val date: Long) : Type()
            data class DimensionType(
                val value: Int,
                val dimension: Dimension
            ) : Type()
        }
    }

    data class GiftsData(
        val isAllowSendingGift: Boolean,
        val alreadyExistsGifts: List<Gift>
    ) {
        data class Gift(
            val order: Int,
            val title: String,
            val iconUrl: String,
            val isPublic: Boolean,
            val senderName: String,
            val senderAge: Int?,
            val senderIsMale: Boolean,
            val senderIsSupport: Boolean,
            val senderAvatarUrl: String?,
            val senderLocationTitle: String?
        )
    }

    data class LocationData(
        val geoId: Int,
        val title: String,
        val country: String,
        val region: String,
        val city: String,
        val distance: String,
        val distanceShort: String
    )

    data class ShareToFriendData(
        val subject: String,
        val message: String
    )

    data class VerificationData(
        val byPhoto: Boolean,
        val byPhone: Boolean,
        val byEmail: Boolean,
        val bySocialNetwork: Boolean,
        val socialNetworkVerifiedList: List<Any>
    ) {
        /**
         * True only when all four boolean checks hold. socialNetworkVerifiedList is not consulted,
         * so a non-empty list with bySocialNetwork false still gives false.
         */
        val isFullyVerified: Boolean
            get() = byPhoto && byPhone && byEmail && bySocialNetwork
    }

    /**
     * Each sign carries only a mutable title, so two signs of the same kind compare equal only
     * while their titles match.
     */
    sealed class ZodiacSign {
        data class Aquarius(var title: String) : ZodiacSign()
        data class Pisces(var title: String) : ZodiacSign()
        data class Aries(var title: String) : ZodiacSign()
        data class Taurus(var title: String) : ZodiacSign()
        data class Gemini(var title: String) : ZodiacSign()
        data class Cancer(var title: String) : ZodiacSign()
        data class Leo(var title: String) : ZodiacSign()
        data class Virgo(var title: String) : ZodiacSign()
        data class Libra(var title: String) : ZodiacSign()
        data class Scorpio(var title: String) : ZodiacSign()
        data class Sagittarius(var title: String) : ZodiacSign()
        data class Capricorn(var title: String) : ZodiacSign()
    }

    /**
     * Being sealed, a when over Role that covers User and Support needs no else branch.
     */
    sealed class Role {
        data object User : Role()
        data object Support : Role()
    }

    sealed class Type {
        data object Full : Type()
        data object Short : Type()
    }
}
