/*
 * Models the GetCounters reply: NetworkBase's common fields plus an optional counters object whose
 * eight nullable counts stay null when the server omits them. Moshi handles both classes through
 * the generated adapters that @JsonClass requests.
 */
package belrevia.core.network.api.member_profile.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.network.api.common.NetworkBase

@JsonClass(generateAdapter = true)
class CountersNetwork(

    @Json(name = "counters")
    val counters: Counters? = null

) : NetworkBase() {

    @JsonClass(generateAdapter = true)
    class Counters(

        @Json(name = "new_messages_total")
        var newMessagesTotal: Int? = null,

        @Json(name = "new_gifts")
        var newGifts: Int? = null,

        @Json(name = "new_visits")
        var newVisits: Int? = null,

        @Json(name = "new_likes")
        var newLikes: Int? = null,

        @Json(name = "new_likes_match")
        var newLikesMatch: Int? = null,

        @Json(name = "new_daily_rewards")
        var newDailyRewards: Int? = null,

        @Json(name = "new_rewarded_videos")
        var newRewardedVideos: Int? = null,

        @Json(name = "new_spinner_spins")
        var newSpinnerSpins: Int? = null

    ) {
        /**
         * A missing or JSON-null total reads as 0, so callers can sum or compare it without their
         * own null check.
         */
        fun getNewMessagesTotalOrZero(): Int = newMessagesTotal ?: 0
    }
}
