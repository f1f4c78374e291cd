/*
 * Holds the state of a profile screen as one immutable snapshot. Every UIData field has a default,
 * so UIData() alone describes a screen in Status.Loading with empty lists and empty text.
 * PageState wraps this snapshot in PageStateUI. The nested Status records which outcome the screen
 * has reached, and Polls holds the poll list together with its loading flags. The companion object
 * groups PropertyId values into named profile sections.
 */
package belrevia.feature.profile.impl.presentation.profile

import androidx.annotation.DrawableRes
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.models.LikeStatus

/**
 * PageState is only an alias, so PageState and PageStateUI<UIData> are the same type and can be
 * used interchangeably.
 */
typealias PageState = PageStateUI<UIData>

/**
 * UIData is a plain class, not a data class, so it has no generated copy or structural equals.
 * Changing the state means building a new instance and passing every field that should be kept.
 * userId, username, gender, confirmBlockUserTitle and horoscopeIconResId stay null until they are
 * known, while the string fields default to empty text.
 */
class UIData(
    val status: Status = Status.Loading,
    val userId: Int? = null,
    val username: String? = null,
    val gender: Gender? = null,
    val toolbarContentVisible: Boolean = true,
    val toolbarControlVisible: Boolean = false,
    val name: String = "",
    val titleToolbar: String = "",
    val unreadMessagesCounter: Int = 0,
    val thumbUrl: String = "",
    val photoList: List<ProfilePhotoUIData> = emptyList(),
    val contextMenuVisible: Boolean = false,
    val confirmBlockUserTitle: String? = null,
    val isVerify: Boolean = false,
    val isFavorite: Boolean = false,
    val likeStatus: LikeStatus = LikeStatus.None,
    val isHighlighted: Boolean = false,
    val isOnline: Boolean = false,
    val onlineAgo: String = "",
    @DrawableRes val horoscopeIconResId: Int? = null,
    val horoscopeTitle: String = "",
    val location: String = "",
    val distance: String = "",
    val gifts: List<GiftUI> = emptyList(),
    val verifications: List<VerificationUI> = emptyList(),
    val aboutMeTitle: String = "",
    val searchCriteria: List<PropertyItemUI> = emptyList(), //Search criteria
    val personalProperties: List<PropertyItemUI> = emptyList(), //Personal data
    val roleAndSafety: List<PropertyItemUI> = emptyList(), //роль и безопасность
    val appearance: List<PropertyItemUI> = emptyList(), //Внешность
    val countryAndReligion: List<PropertyItemUI> = emptyList(), //Страна и религия
    val habits: List<PropertyItemUI> = emptyList(), //вредные привычки
    val hobbies: List<PropertyItemUI> = emptyList(), //Интересы и хобби
    val extra: List<PropertyItemUI> = emptyList(), //Дополнительно
    val international: List<PropertyItemUI> = emptyList(), //International
    val polls: Polls = Polls()
) {
    // Holds the state of the poll section. allReceived means every poll has already been fetched,
    // so no further batch needs loading. moreButtonVisible is a separate flag and is not derived
    // from allReceived here.
    class Polls(
        val isLoading :Boolean = false,
        val items :List<ProfileQuestionUIData> = emptyList(),
        val moreButtonVisible: Boolean = false,
        val allReceived: Boolean = false //получены все данные, дополнительно грузить опросы не надо
    )

    // Records the screen's outcome. Loading, Success and NetworkError carry no data, while the
    // error and blocking cases each carry a message. ServiceError keeps its message private, so
    // only the generated equals, hashCode and toString can see it. The other message-carrying
    // cases expose their message publicly.
    sealed class Status {
        data object Loading : Status()
        data object Success : Status()
        data class ServiceError(private val message: String) : Status()
        data class UserNotFound(val message: String) : Status()
        data class UserIsInactive(val message: String) : Status()
        data object NetworkError : Status()
        data class UserIsIgnoring(val message: String) : Status()
        data class YouHaveBeenIgnored(val message: String) : Status()
    }

    // Holds eight fixed lists, one per profile section, each naming its PropertyId values in a set
    // order. The lists live in the companion object, so they are built once and shared by every
    // UIData instance.
    companion object {
        /* Personal data */
        val personalDataProperties = listOf(
            PropertyId.Gender,
            PropertyId.CountryBorn,
            PropertyId.GeoCity,
            PropertyId.FamilyStatus,
            PropertyId.Children,
            PropertyId.Education,
            PropertyId.Origin,
            PropertyId.LivingConditions,
            PropertyId.Economic,
            PropertyId.Specialization
        )
        /* роль и безопасность */
        val roleProperties = listOf(
            PropertyId.GayLookTarget,
            PropertyId.GaySexRole,
            PropertyId.GayHivStatus,
            PropertyId.GayHivStatusDate
        )
        /* Внешность */
        val appearanceProperties = listOf(
            PropertyId.Height,
            PropertyId.Weight,
            PropertyId.MyLook,
            PropertyId.BodyForm,
            PropertyId.SkinColor,
            PropertyId.Eyes,
            PropertyId.HairLength,
            PropertyId.HairType,
            PropertyId.HairColor,
            PropertyId.BodySpecials
        )
        /* Страна и религия */
        val religionProperties = listOf(
            PropertyId.ReligionRelation,
            PropertyId.Polytics,
            PropertyId.ArmyDuty,
            PropertyId.Religion
        )
        /* вредные привычки */
        val habitProperties = listOf(
            PropertyId.Regime,
            PropertyId.Smoking,
            PropertyId.FoodType,
            PropertyId.Drinking,
            PropertyId.FavAlco
        )
        /* Интересы и хобби */
        val hobbyProperties = listOf(
            PropertyId.MusicStyles,
            PropertyId.Interests,
            PropertyId.Properties
        )
        /* Транспорт и животные */
        val transportProperties = listOf(
            PropertyId.DrivingLicense,
            PropertyId.Car,
            PropertyId.VideoCamera,
            PropertyId.HomePet
        )
        /* International */
        val internationalProperties = listOf(
            PropertyId.Language,
            PropertyId.AgreeLanguagesInternational
        )
    }
}
