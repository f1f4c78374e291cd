/*
 * Screen state for the like reward: visibility, coin amount, progress.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like

class RewardLikeUIData(
    val isVisible: Boolean = false,
    val coins: Int = 0,
    val progress: Float = 0.1f
)
