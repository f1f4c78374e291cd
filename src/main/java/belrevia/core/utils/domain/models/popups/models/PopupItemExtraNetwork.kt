/*
 * Holds a popup's extra settings, all nullable and defaulting to null, with Gson and Moshi key
 * names for each property and a Parceler annotation that pairs it with its parcel wrapper. Two
 * helpers turn the integer flags into booleans.
 */
package belrevia.core.utils.domain.models.popups.models

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.utils.domain.models.my_profile.payments.Price
import org.parceler.Parcel

/**
 * The JSON key "testimonials" feeds reviews, so the key and property names differ there.
 */
@JsonClass(generateAdapter = true)
@Parcel
class PopupItemExtraNetwork(
    @SerializedName("video_id")
    @Json(name = "video_id")
    val videoId: Int? = null,
    @SerializedName("video_url")
    @Json(name = "video_url")
    val videoUrl: String? = null,
    @SerializedName("people_counter")
    @Json(name = "people_counter")
    val peopleCounter: Int? = null,
    @SerializedName("tariff_counter")
    @Json(name = "tariff_counter")
    val tariffCounter: Int? = null,
    @SerializedName("sound")
    @Json(name = "sound")
    val sound: Int? = null,
    @SerializedName("loop")
    @Json(name = "loop")
    val loop: Int? = null,
    @SerializedName("title")
    @Json(name = "title")
    val title: String? = null,
    @SerializedName("countdown_timer")
    @Json(name = "countdown_timer")
    val countdownTimer: Int? = null,
    @SerializedName("fly_faces")
    @Json(name = "fly_faces")
    val flyFaces: List<String>? = null,
    @SerializedName("testimonials")
    @Json(name = "testimonials")
    val reviews: List<ReviewItemNetwork>? = null,
    @SerializedName("trial_prices")
    @Json(name = "trial_prices")
    val trialPrices: List<Price>? = null,
) {
    /**
     * True only when loop equals 1; null, 0 or any other number gives false.
     */
    fun isLoop(): Boolean {
        return loop?.equals(1) ?: false
    }

    /**
     * Uses the same rule for sound: only the value 1 gives true.
     */
    fun withSound(): Boolean {
        return sound?.equals(1) ?: false
    }
}
