/*
 * Holds the three preformatted strings that the reward bottom sheet shows without changing them.
 */
package belrevia.feature.daily_reward.impl.presentation

internal class RewardBottomSheetContentUi(
    val title: String,
    val message: String,
    val balance: String
)
