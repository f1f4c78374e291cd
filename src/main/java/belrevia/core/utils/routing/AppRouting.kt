/*
 * back and openBuyCoins take no data; each other opener passes the item or initial data its screen
 * starts from.
 */
package belrevia.core.utils.routing

import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData

/**
 * Screens a feature opens on the app's router.
 */
interface AppRouting {
    fun back()
    fun openProfile(initialData: ProfileInitialData)
    fun openPrivilegeCarousel(item: PrivilegeCarouselItem)
    /**
     * Both this and openSubscriptionsScreen take a PrivilegeCarouselItem.
     */
    fun openAbonement(startWithSuggestions: PrivilegeCarouselItem)
    fun openSubscriptionsScreen(presentationScreenTab: PrivilegeCarouselItem)
    fun openBuyCoins()
}
