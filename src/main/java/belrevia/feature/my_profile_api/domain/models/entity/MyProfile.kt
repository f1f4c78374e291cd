/*
 * Holds a snapshot of the user's own profile and answers questions about it. Gender and
 * subscription flags are computed from stored fields. isPropertyFilled finds a property by id and
 * checks whether its variant of the sealed Data type holds a value. empty() builds a placeholder
 * with blank or zero values. The nested sealed classes give closed sets of choices that callers
 * can match on exhaustively.
 */
package belrevia.feature.my_profile_api.domain.models.entity

import belrevia.core.profile.api.domain.models.AgreeLanguageProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SpeakLanguageProperty
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender

/**
 * Defaults are set only for a few fields, so all other fields must be passed. When source is
 * omitted it is Update.
 */
data class MyProfile(
    val id: Int,
    val firstName: String,
    val gender: Gender,
    val lookGender: Gender,
    val age: Int,
    val profileProgress: Int,
    val isVerified: Boolean,
    val email: String,
    val emailIsVerify: Boolean,
    val phoneIsVerify: Boolean,
    val locationData: LocationData,
    val isHighlighted: Boolean,
    val highlightedInPast: Boolean,
    val subscriptionsOption: SubscriptionsOption,
    val coins: Int,
    val subscriptionButtonOption: SubscriptionButtonOption,
    val countryCode: CountryCode,
    val messagesVoicesDuration: Long,
    val isAllowDisplayImageMessages: Boolean,
    val isAllowRecordVoiceMessages: Boolean,
    val isAllowChatForCoins: Boolean = false,
    val mainPhotoIsAvatar: Boolean = false,
    val mainPhotoUrl: String?,
    val thumbPhotoUrls: List<String>?,
    val inQuarantine: Boolean,
    val units: Units,
    val appDefaultScreen: AppDefaultScreen,
    val columnType: ColumnType,
    val searchPosition: Int,
    val searchPositionCountry: String,
    val smartAssistant: Boolean?,
    val welcomeMessage: WelcomeMessage? = null,
    val properties: List<Property>,
    val speakLanguageProperty: SpeakLanguageProperty = SpeakLanguageProperty(),
    val agreeSpeakLanguageProperty: AgreeLanguageProperty = AgreeLanguageProperty(),
    val gayData: GayData? = null,
    val gayRolesDictionary: Map<String, String>,
    val source: Source = Source.Update
) {

    /**
     * True only when the user's own gender and the sought gender are both Male. Any other Gender
     * variant in either field gives false.
     */
    val isBothMale: Boolean
        get() = gender is Gender.Male && lookGender is Gender.Male

    val isLookGenderMale: Boolean
        get() = lookGender is Gender.Male

    val isGenderMale: Boolean
        get() = gender is Gender.Male

    /**
     * Only PaidClose counts as paid. Because empty() sets PaidClose, a placeholder profile also
     * reports true here.
     */
    val isPaidSubscription: Boolean
        get() = subscriptionsOption is SubscriptionsOption.PaidClose

    /**
     * Returns false when no property has the given id. If several share an id, only the first in
     * list order is checked.
     */
    fun isPropertyFilled(
        propertyId: PropertyId
    ): Boolean {
        val property = properties.firstOrNull {
            it.propertyId == propertyId
        } ?: return false

        // The when has no else branch, so adding a subclass to Data will not compile until a
        // branch is added here. For Date, a null date counts as 0, so null, 0 and negative
        // timestamps are all unfilled, while a date of 1 is filled.
        return when (val data = property.data) {
            is Property.Data.Date -> {
                (data.date ?: 0L) > 0
            }
            is Property.Data.Dimension -> {
                data.item != null
            }
            is Property.Data.Items -> {
                // Filled once the list has at least one Item. The contents of each Item are not
                // inspected.
                data.items.isNotEmpty()
            }
            is Property.Data.Location -> {
                data.item != null
            }
            is Property.Data.SingleItem -> {
                data.item != null
            }
            is Property.Data.Text -> {
                // Any non-empty string counts as filled, including one made only of spaces.
                data.value.isNotEmpty()
            }
        }
    }

    companion object {
        /**
         * The placeholder has gender Female and lookGender Male, so isGenderMale is false and
         * isLookGenderMale is true. Its age is 18, its properties list and gayRolesDictionary are
         * empty, and every nullable optional field is null.
         */
        fun empty(): MyProfile {
            return MyProfile(
                id = 0,
                firstName = "",
                gender = Gender.Female,
                lookGender = Gender.Male,
                age = 18,
                profileProgress = 0,

                isVerified = false,
                email = "",
                emailIsVerify = false,
                phoneIsVerify = false,
                locationData = LocationData.create(),

                isHighlighted = false,
                highlightedInPast = false,
                subscriptionsOption = SubscriptionsOption.PaidClose,
                coins = 0,
                subscriptionButtonOption = SubscriptionButtonOption.Paid,
                countryCode = CountryCode.RU,
                messagesVoicesDuration = 0,
                isAllowDisplayImageMessages = false,
                isAllowRecordVoiceMessages = false,
                isAllowChatForCoins = false,


                mainPhotoIsAvatar = false,
                mainPhotoUrl = null,
                thumbPhotoUrls = null,
                inQuarantine = false,
                units = Units.Mixed,
                appDefaultScreen = AppDefaultScreen.Search,
                columnType = ColumnType.ThreeColumn,
                searchPosition = 0,
                searchPositionCountry = "",

                smartAssistant = null,
                welcomeMessage = null,
                properties = listOf(),
                speakLanguageProperty = SpeakLanguageProperty(),
                agreeSpeakLanguageProperty = AgreeLanguageProperty(),
                gayData = null,
                gayRolesDictionary = mapOf(),
                source = Source.Update
            )
        }
    }

    data class LocationData(
        val city: String,
        val regionName: String,
        val country: String
    ) {
        companion object {
            /**
             * All three location strings are empty, so the location carries no place.
             */
            fun create(): LocationData {
                return LocationData(
                    city = "",
                    regionName = "",
                    country = ""
                )
            }
        }
    }

    data class GayData(
        val lookRole: String,
        val lookRolesId: List<String>,
        val role: String
    )

    /**
     * The fields are var, so a WelcomeMessage can be changed after it is built. Its equals and
     * hashCode results change with it, which matters if it is used as a map key or set member.
     */
    data class WelcomeMessage(
        var id: Int,
        var text: String
    )

    sealed class CountryCode {
        data object RU : CountryCode()
        data object Other : CountryCode()
    }

    sealed class AppDefaultScreen {
        data object Search : AppDefaultScreen()
        data object GameSympathies : AppDefaultScreen()
    }

    /**
     * count holds the grid width, 2 or 3, so callers can read the number without matching on the
     * object.
     */
    sealed class ColumnType(val count: Int) {
        data object TwoColumn : ColumnType(2)
        data object ThreeColumn : ColumnType(3)
    }

    data class Property(
        val propertyId: PropertyId,
        val title: String,
        val data: Data
    ) {
        sealed class Data {

            data class SingleItem(
                val item: Item?
            ) : Data()

            data class Location(
                val item: Item?
            ) : Data()

            data class Dimension(
                val item: Item?
            ) : Data()

            data class Date(
                val date: Long?
            ) : Data()

            data class Items(
                val items: List<Item>
            ) : Data()

            data class Text(
                val value: String
            ) : Data()
        }

        /**
         * Item is a plain class, not a data class, so equals compares references. Two Items with
         * the same id and value are unequal, and this also affects equality of the Data classes
         * that contain them. Each parameter has a default, so Item() gives id 0 and empty strings.
         */
        class Item(
            val id: Int = 0,
            val value: String = "",
            val iconUrl: String = ""
        )
    }

    /**
     * Source is not read by any code in this class. It defaults to Update both in the constructor
     * and in empty().
     */
    sealed class Source {
        data object Registration : Source()
        data object Login : Source()
        data object Update : Source()
        data object AuthHash : Source()
    }
}
