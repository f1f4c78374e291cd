/*
 * Closed set of two wheel item kinds, Coins and Spins, each holding an Int id and a String value.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

sealed class WheelFortuneUiItem(open val id: Int) {
    data class Coins(override val id: Int, val value: String) : WheelFortuneUiItem(id)
    data class Spins(override val id: Int, val value: String) : WheelFortuneUiItem(id)
}
