package belrevia.feature.daily_reward.api.domain.slots.models

/**
 * A spin of the slots paid with coins: as a free spin, plus the balance left after paying.
 */
data class SlotsPaidSpinResult(
    val balance: Int,
    val leftRewards: Int,
    val combination: String,
    val coins: Int,
    val additionText: String
)
