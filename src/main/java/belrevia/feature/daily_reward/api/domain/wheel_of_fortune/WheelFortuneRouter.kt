package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

/**
 * Where the wheel leads: back, to buying coins when the balance is short, or to the subscription
 * that doubles the reward.
 */
interface WheelFortuneRouter {
    fun exit()

    fun openBuyCoins()

    fun openAbonement()
}
