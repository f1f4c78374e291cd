package com.bratevan.net.data.routing

import com.bratevan.net.presentation.main.Screens
import com.github.terrakok.cicerone.Router
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.core.utils.routing.AppRouting

/**
 * The app's screens for the features that route through AppRouting, on the global router.
 */
class AppRoutingImpl(private val router: Router) : AppRouting {

    override fun back() = router.exit()

    /**
     * The subscription screen, starting at the privilege the member tapped.
     */
    override fun openPrivilegeCarousel(item: PrivilegeCarouselItem) =
        router.navigateTo(Screens.getAbonementScreen(item))

    override fun openAbonement(startWithSuggestions: PrivilegeCarouselItem) =
        router.navigateTo(Screens.getAbonementScreen(startWithSuggestions))

    override fun openSubscriptionsScreen(presentationScreenTab: PrivilegeCarouselItem) =
        router.navigateTo(Screens.getAbonementScreen(presentationScreenTab))

    override fun openProfile(initialData: ProfileInitialData) =
        router.navigateTo(Screens.profileScreen(initialData))

    override fun openBuyCoins() = router.navigateTo(Screens.buyCoinsScreen())
}
