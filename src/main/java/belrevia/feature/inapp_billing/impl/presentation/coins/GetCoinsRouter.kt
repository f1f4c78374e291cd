package belrevia.feature.inapp_billing.impl.presentation.coins

/**
 * Where the coins screen leads: back, and to each way of getting free coins.
 */
interface GetCoinsRouter {
    fun exit()
    fun openInviteFriends()
    fun openDailyRewards()
    fun openMyPhotos()
    fun openWheelFortune()
    fun openGameOfSympathy()
}
