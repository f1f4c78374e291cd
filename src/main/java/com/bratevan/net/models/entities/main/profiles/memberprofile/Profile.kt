/*
 * Holds one member profile as immutable data, built through a constructor that takes the profile's
 * parts in a different order. That constructor converts the not-fair property ids into their
 * string keys. Each property section is a list of Property values, and each Property holds its own
 * mutable list of Item values. Closed choices such as profile type, role and zodiac sign are
 * sealed classes, so a `when` over them can be exhaustive.
 */
package com.bratevan.net.models.entities.main.profiles.memberprofile

import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.profile.api.domain.models.toKey
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.domain.models.profile.PhotosData

/**
 * Equality and hashCode cover every field, including all eight property lists and notFairList. Two
 * profiles that differ only in one property item are therefore not equal. The primary constructor
 * takes the property sections in the order search criteria, role and safety, personal details,
 * appearance, country and religion, habits, character and hobbies, additionally. The secondary
 * constructor takes them in a different order and passes them on by position, so any reordering
 * must be made in both places.
 */
data class Profile(
        val userId: Int,
        val username: String,
        val type: Type,
        val role: Role,
        val onlineStatus: OnlineStatus,
        val isHighlighted: Boolean,
        val isFavorite: Boolean,
        val likeStatus: LikeStatus,

        // Personal info
        val name: String,
        val gender: Gender,
        val age: Int,
        val dateOfBirthday: Long,
        val height: Int,
        val weight: Int,
        val zodiacSign: ZodiacSign?,
        val locationData: LocationData,
        val aboutMeTitle: String,

        val photosData: PhotosData,
        val verificationData: VerificationData,
        val giftsData: GiftsData,

        // Properties data
        val searchCriteriaData: List<Property>,
        val roleAndSafetyData: List<Property>,
        val personalDetailsData: List<Property>,
        val appearanceData: List<Property>,
        val countryAndReligionData: List<Property>,
        val habitsData: List<Property>,
        val characterAndHobbiesData: List<Property>,
        val additionallyData: List<Property>,

        val shareToFriendData: ShareToFriendData,

        val notFairList: List<String>
) {
    /**
     * The form the profile mapper builds a profile in; the not-fair properties are kept by key.
     */
    constructor(
            id: Int,
            type: Type,
            role: Role,
            username: String,
            onlineStatus: OnlineStatus,
            highlighted: Boolean,
            favorite: Boolean,
            like: LikeStatus,
            name: String,
            gender: Gender,
            age: Int,
            dateOfBirthMillis: Long,
            heightCm: Int,
            weightKg: Int,
            zodiacSign: ZodiacSign?,
            locationData: LocationData,
            aboutMe: String,
            photos: PhotosData,
            verificationData: VerificationData,
            giftsData: GiftsData,
            characterAndHobbiesData: List<Property>,
            additionallyData: List<Property>,
            personalDetailsData: List<Property>,
            appearanceData: List<Property>,
            countryAndReligionData: List<Property>,
            habitsData: List<Property>,
            roleAndSafetyData: List<Property>,
            searchCriteriaData: List<Property>,
            shareToFriendData: ShareToFriendData,
            notFairData: List<PropertyId>
    ) : this(
            id, username, type, role, onlineStatus, highlighted, favorite, like,
            name, gender, age, dateOfBirthMillis, heightCm, weightKg, zodiacSign, locationData, aboutMe,
            photos, verificationData, giftsData,
            searchCriteriaData, roleAndSafetyData, personalDetailsData, appearanceData,
            countryAndReligionData, habitsData, characterAndHobbiesData, additionallyData,
            shareToFriendData,
            notFairData.mapNotNull { it.toKey() }
    )

    /**
     * allowedShow is a var and items is a MutableList, so a Property can change after it is
     * created. Its equals and hashCode change with it. copy() is shallow: a copied Property shares
     * the same items list object. The default ArrayList is a new list for each instance.
     */
    data class Property(val propertyId: PropertyId,
                        val title: String = "",
                        val comparable: Boolean = true,
                        var allowedShow: Boolean = true,
                        val items: MutableList<Item> = ArrayList()) {
        // Copies values into a new mutable list with toMutableList, so later edits to items do not
        // touch the caller's list. allowedShow is always set to true here.
        constructor(
                propertyId: PropertyId,
                title: String = "",
                comparable: Boolean = true,
                values: List<Item>
        ) : this(propertyId, title, comparable, true, values.toMutableList())

        // Every field has a default, so Item() gives an empty value, an empty icon URL and
        // isMatching false.
        data class Item(val value: String = "", val iconUrl: String = "", val isMatching: Boolean = false)
    }

    /**
     * Holds the subject and message used to share a profile with a friend.
     */
    data class ShareToFriendData(val subject: String, val message: String)

    /**
     * Each case is a singleton object, so cases can be compared by identity and a `when` needs no
     * else branch.
     */
    sealed class Type {
        object Short : Type()
        object Full : Type()
    }

    /**
     * Each role is a singleton object. Adding a role breaks every exhaustive `when` over Role
     * until that `when` handles the new case.
     */
    sealed class Role {
        object User : Role()
        object Support : Role()
    }

    /**
     * Pairs the flag for sending a gift with the gifts the profile already has. Nothing here sorts
     * that list by order.
     */
    data class GiftsData(
            val isAllowSendingGift: Boolean,
            val alreadyExistsGifts: List<Gift>
    ) {
        /**
         * Each gift stores the sender's details itself, so showing a gift needs no lookup of the
         * sender's profile.
         */
        data class Gift(
                val order: Int,
                val title: String,
                val iconUrl: String,
                val isPublic: Boolean,
                val senderName: String,
                val senderAge: Int,
                val senderIsMale: Boolean,
                val senderIsSupport: Boolean,
                val senderAvatarUrl: String,
                val senderLocationTitle: String
        )
    }

    /**
     * distance and distanceShort are kept as ready-made strings, not numbers, so they cannot be
     * compared or computed with.
     */
    data class LocationData(
            val geoId: Int,
            val title: String,
            val country: String,
            val region: String,
            val city: String,
            val distance: String,
            val distanceShort: String
    )


    /**
     * Holds one flag per verification method, plus the list of social networks that have been
     * verified.
     */
    data class VerificationData(
            val byPhoto: Boolean,
            val byPhone: Boolean,
            val byEmail: Boolean,
            val bySocialNetwork: Boolean,
            val socialNetworkVerifiedList: List<SocialNetworks>
    )

    /**
     * Each sign carries its own display title. Profile.zodiacSign is nullable, so a profile may
     * have no sign at all.
     */
    sealed class ZodiacSign {
        data class Aries(val title: String) : ZodiacSign()
        data class Taurus(val title: String) : ZodiacSign()
        data class Gemini(val title: String) : ZodiacSign()
        data class Cancer(val title: String) : ZodiacSign()
        data class Leo(val title: String) : ZodiacSign()
        data class Virgo(val title: String) : ZodiacSign()
        data class Libra(val title: String) : ZodiacSign()
        data class Scorpio(val title: String) : ZodiacSign()
        data class Sagittarius(val title: String) : ZodiacSign()
        data class Capricorn(val title: String) : ZodiacSign()
        data class Aquarius(val title: String) : ZodiacSign()
        data class Pisces(val title: String) : ZodiacSign()
    }
}
