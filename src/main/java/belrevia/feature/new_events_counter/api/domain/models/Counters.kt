package belrevia.feature.new_events_counter.api.domain.models

/**
 * Fields are var, but the store replaces the whole value via copy(); changing a field in place
 * would not notify StateFlow collectors.
 */
data class Counters(
    var newMessages: Int = 0,
    var newGifts: Int = 0,
    var newVisits: Int = 0,
    var newLikes: Int = 0,
    var newLikesMatch: Int = 0,
    var newDailyRewards: Int = 0,
    var newRewardedVideos: Int = 0,
    var newWheelFortuneSpins: Int = 0,
) {
    private val likesTotal: Int get() = newLikes + newLikesMatch

    /**
     * Match likes count toward the total. For example, 2 messages, 1 like and 3 match likes give
     * 6.
     */
    val total get() = newMessages + newGifts + newVisits + likesTotal + newDailyRewards + newRewardedVideos + newWheelFortuneSpins
}
