/*
 * Holds one popup entry as read from JSON (under both Moshi and Gson key names) or restored from a
 * Parcel, and turns its raw string fields into small sealed choices. The type string feeds two
 * checks: getOfferType matches it by prefix and isOnBoardingNoOffer by exact value, so one value
 * can answer both. The welcome text string maps to New or Old, and anything not recognised falls
 * back to Old.
 */
package belrevia.core.utils.domain.models.popups.models

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * All seven properties are nullable and default to null, so JSON that lacks any key still builds
 * an object; each Json and SerializedName pair carries the same wire name, so both parsers agree
 * on the keys.
 */
@JsonClass(generateAdapter = true)
@Parcel
class PopupItemNetwork(
    @Json(name = "log_id")
    @SerializedName("log_id")
    var logId: Long? = null,

    @Json(name = "type")
    @SerializedName("type")
    var popupType: String? = null,

    @Json(name = "design_id")
    @SerializedName("design_id")
    var designId: Int? = null,

    @Json(name = "extra")
    @SerializedName("extra")
    var extra: PopupItemExtraNetwork? = null,

    @Json(name = "loss_warning_design_id")
    @SerializedName("loss_warning_design_id")
    var lossWarningDesignId: Int? = null,

    @Json(name = "loss_warning_url")
    @SerializedName("loss_warning_url")
    var lossWarningUrl: String? = null,

    @Json(name = "welcome_text_type")
    @SerializedName("welcome_text_type")
    var welcomeTextType: String? = null,
) {
    // Used by Parceler when restoring the object from a Parcel
    @ParcelConstructor
    constructor() : this(null, "", 0, null, 0, null, null)

    sealed class OfferType {
        data object Marketing : OfferType()
        data object OnBoarding : OfferType()
    }

    sealed class WelcomeTextType {
        data object New : WelcomeTextType()
        data object Old : WelcomeTextType()
    }

    /**
     * Branches are tested in order, onboarding prefix first. "onboarding_no_offer" starts with
     * that prefix, so it yields OnBoarding. A null type, or one matching neither prefix such as
     * "email_verified", falls through to Marketing.
     */
    fun getOfferType() = when {
        popupType?.startsWith(POPUP_TYPE_ON_BOARDING) == true -> OfferType.OnBoarding
        popupType?.startsWith(POPUP_TYPE_MARKETING) == true -> OfferType.Marketing
        else -> OfferType.Marketing
    }

    /**
     * Exact match, unlike the prefix test in getOfferType: true only for "onboarding_no_offer" and
     * false for null.
     */
    fun isOnBoardingNoOffer(): Boolean {
        return popupType == POPUP_TYPE_ON_BOARDING_NO_OFFER
    }

    /**
     * Only the exact string "new" gives New; null, "old" and every other value give Old.
     */
    fun getWelcomeTextTypeValue(): WelcomeTextType {
        return when (welcomeTextType) {
            WELCOME_TEXT_TYPE_NEW -> WelcomeTextType.New
            else -> WelcomeTextType.Old
        }
    }

    companion object {
        /**
         * These two values are used by getOfferType as prefixes with startsWith, not as whole
         * values.
         */
        const val POPUP_TYPE_MARKETING = "marketing_"
        const val POPUP_TYPE_ON_BOARDING = "onboarding_"
        const val POPUP_TYPE_EMAIL_VERIFIED = "email_verified"
        const val POPUP_TYPE_PHONE_VERIFIED = "phone_verified"
        const val POPUP_TYPE_ON_BOARDING_NO_OFFER = "onboarding_no_offer"
        const val POPUP_TYPE_SUGGEST_OTHER_LANG_MATCH = "suggest_other_lang_match"

        const val LOSS_WARNING_TYPE_NATIVE = 1
        const val LOSS_WARNING_TYPE_VARIANT_ONE = 2

        const val WELCOME_TEXT_TYPE_OLD = "old"
        const val WELCOME_TEXT_TYPE_NEW = "new"
    }
}
