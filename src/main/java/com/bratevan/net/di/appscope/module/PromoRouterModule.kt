/*
 * Supplies the app's PromoRouter as an anonymous object whose every method pushes one screen onto
 * the global Cicerone router with navigateTo, so each promo action adds a stack entry rather than
 * replacing the current screen. The provider has no scope annotation, so Dagger builds a new
 * wrapper each time one is injected, and all wrappers share the same injected router.
 */
package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import belrevia.feature.advertising.api.domain.PromoRouter
import dagger.Module
import dagger.Provides

@Module
class PromoRouterModule {
    @Provides
    fun providePromoRouter(
        globalRouter: Router
    ): PromoRouter {
        return object : PromoRouter {
            override fun openPolls() {
                globalRouter.navigateTo(Screens.pollsScreen())
            }

            override fun openDailyReward() {
                globalRouter.navigateTo(Screens.dailyRewardScreen())
            }

            /**
             * The three profile entries open the same profile screen and differ only in the
             * StartFlag passed to it.
             */
            override fun openBoldProfile() {
                globalRouter.navigateTo(Screens.myProfileScreen(MyProfileFragment.StartFlag.Bold))
            }

            override fun openBounceProfile() {
                globalRouter.navigateTo(Screens.myProfileScreen(MyProfileFragment.StartFlag.Bounce))
            }

            override fun openIncognitoProfile() {
                globalRouter.navigateTo(Screens.myProfileScreen(MyProfileFragment.StartFlag.Incognito))
            }

            override fun openPhoneNumberConfirm() {
                globalRouter.navigateTo(Screens.phoneNumberConfirmPopupScreen())
            }

            override fun openWheelFortune() {
                globalRouter.navigateTo(Screens.wheelFortuneScreen())
            }

            override fun openDefault() {
                globalRouter.navigateTo(Screens.defaultScreen())
            }

            override fun openMyPhotos() {
                globalRouter.navigateTo(Screens.myPhotosScreen())
            }
        }
    }
}
