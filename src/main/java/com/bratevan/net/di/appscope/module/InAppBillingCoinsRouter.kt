/*
 * Implements GetCoinsRouter with the same screen targets as the router in
 * GetCoinsDependenciesImpl. Here the Router and Context arrive through fields set after
 * construction.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.net.impl.presentation.openGameOfSympathyFromContext
import com.bratevan.net.presentation.main.Screens
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter

class InAppBillingCoinsRouter : GetCoinsRouter {
    /**
     * Both lateinit fields must be assigned before any navigation method runs. Otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var router: Router
    lateinit var context: Context
    override fun exit() {
        router.exit()
    }

    override fun openInviteFriends() {
        router.navigateTo(Screens.inviteFriendsScreen())
    }

    override fun openDailyRewards() {
        router.navigateTo(Screens.dailyRewardScreen())
    }

    override fun openMyPhotos() {
        router.navigateTo(Screens.myPhotosScreen())
    }

    override fun openWheelFortune() {
        router.navigateTo(Screens.wheelFortuneScreen())
    }

    override fun openGameOfSympathy() {
        context.openGameOfSympathyFromContext()
    }
}
