package belrevia.feature.daily_reward.api.domain.slots.models

/**
 * A free spin of the slots: the combination drawn, the coins it won and the spins left.
 */
data class SlotsSpinResult(
    val leftRewards: Int,
    val combination: String,
    val coins: Int,
    val additionText: String
)
