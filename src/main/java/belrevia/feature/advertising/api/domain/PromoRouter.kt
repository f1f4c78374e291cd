package belrevia.feature.advertising.api.domain

/**
 * Opens the screen a promo points at.
 */
interface PromoRouter {
    fun openPolls()

    fun openDailyReward()

    fun openBoldProfile()

    fun openBounceProfile()

    fun openIncognitoProfile()

    fun openPhoneNumberConfirm()

    fun openWheelFortune()

    fun openDefault()

    fun openMyPhotos()
}
