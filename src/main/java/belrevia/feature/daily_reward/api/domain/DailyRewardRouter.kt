package belrevia.feature.daily_reward.api.domain

/**
 * Where the daily reward screen leads: to the subscription for the doubled reward, or back.
 */
interface DailyRewardRouter {
    fun openAbonement()

    fun close()
}
