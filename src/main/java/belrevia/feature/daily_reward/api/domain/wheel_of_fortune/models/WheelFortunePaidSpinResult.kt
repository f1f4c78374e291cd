/*
 * Pairs a wheel spin's outcome with the coin balance returned after paying for it.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models

class WheelFortunePaidSpinResult(
    val balance: Int,
    val result: WheelFortuneSpinResult
)
