/*
 * Holds a non-null wheel spin outcome: reward id and value, rewards left, and an alert message.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models

class WheelFortuneSpinResult(
    val rewardId: Int,
    val leftRewards: Int,
    val message: String,
    val rewardValue: Int
)
