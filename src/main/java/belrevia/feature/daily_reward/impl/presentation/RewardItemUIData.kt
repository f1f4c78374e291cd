/*
 * Describes one reward entry with an icon resource id, a coin count, a day number and one of three
 * statuses.
 */
package belrevia.feature.daily_reward.impl.presentation

internal class RewardItemUIData(
    val iconResId: Int,
    val coins: Int,
    val day: Int,
    val status: Status
) {

    sealed class Status {
        object Current : Status()
        object Taken : Status()
        object Disabled : Status()
    }
}
