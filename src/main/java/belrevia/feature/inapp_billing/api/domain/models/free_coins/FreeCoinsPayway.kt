/*
 * Models each way to earn free coins as one subtype of a sealed hierarchy, so a when over
 * FreeCoinsPayway can cover every case without an else branch. Every subtype carries coins plus
 * its own fields.
 */
package belrevia.feature.inapp_billing.api.domain.models.free_coins

sealed class FreeCoinsPayway {
    data class Slots(
        val coins: Int,
        val leftForToday: Int,
        val servicePrice: Int,
        val doubleReward: Boolean,
        val secondsToNextSpin: Int,
        val dateNextSpin: Long
    ) : FreeCoinsPayway()

    data class WheelOfFortune(
        val coins: Int,
        val leftForToday: Int,
        val servicePrice: Int,
        val doubleReward: Boolean,
        val secondsToNextSpin: Int,
        val dateNextSpin: Long,
        val wheelFortuneReward: List<WheelFortuneRewardItem>
    ) : FreeCoinsPayway()

    data class UploadPhoto(
        val coins: Int
    ) : FreeCoinsPayway()

    data class DailyRewards(
        val coins: Int,
        val nextRewardDate: Long,
        val rewards: List<RewardItem>
    ) : FreeCoinsPayway() {
        /**
         * RewardItem is a plain class, not a data class, so DailyRewards equality compares its
         * rewards entries by reference rather than by their values.
         */
        class RewardItem(val coins: Int, val day: Int, val taken: Boolean)
    }

    data class InviteFriend(
        val coins: Int,
        val message: String,
        val link: String,
        val invitedCount: Int,
        val invitedCompleted: Int,
        val coinsReceived: Int
    ) : FreeCoinsPayway()

    data class RewardLikeInGame(
        val coins: Int,
        val todayLiked: Int,
        val dailyLimit: Int,
        val leftForToday: Int,
        val rewardPerLike: Int
    ) : FreeCoinsPayway()

    data class RewardedVideo(
        val coins: Int,
        val leftVideo: Int,
        val nextRewardDate: Long,
        val status: Status = Status.Loading
    ) : FreeCoinsPayway() {
        sealed class Status{
            data object Ready: Status()
            data object Loading: Status()
            data object Error: Status()
        }
    }
}
