/*
 * Maps each listed PromoTarget to one PromoRouter navigation call, so callers route a promo with a
 * single extension call, and Abonement goes through openDefault. JvmName sets the Java class name
 * of this top-level function to PromoRouterKt.
 */
@file:JvmName("PromoRouterKt")

package belrevia.feature.advertising.api.domain

import belrevia.core.utils.domain.models.promo.PromoTarget

// Opens the promo screen that matches the given target; unknown targets are ignored.
fun PromoRouter.routePromoTarget(target: PromoTarget) {
    when (target) {
        PromoTarget.Polls -> openPolls()
        PromoTarget.UploadPhoto -> openMyPhotos()
        PromoTarget.Bold -> openBoldProfile()
        PromoTarget.Incognito -> openIncognitoProfile()
        PromoTarget.Abonement -> openDefault()
        PromoTarget.Bounce -> openBounceProfile()
        PromoTarget.PhoneVerification -> openPhoneNumberConfirm()
        PromoTarget.DailyRewards -> openDailyReward()
        PromoTarget.Spinner -> openWheelFortune()
        else -> {}
    }
}
