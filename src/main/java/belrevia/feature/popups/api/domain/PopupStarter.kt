package belrevia.feature.popups.api.domain

/**
 * Opens the popup each call names. Where a call takes an action, the action runs when there is no
 * popup to show.
 */
interface PopupStarter {
    fun openPopupScreen()

    fun showOnBoardingPopup()

    fun openPopupWithMessage(popupId: Long?, message: String)

    fun showProfilePopup(actionIfNoAvailable: () -> Unit)

    fun showUseEmailPopup()

    fun showMarketingPopup(actionIfNoAvailable: () -> Unit)

    /**
     * With no action this is the onboarding popup; with one, the marketing popup or the action.
     */
    fun start(actionIfNoAvailable: (() -> Unit)? = null)

    fun runWithPopup(actionIfNoAvailable: () -> Unit)

    fun tryToShowAbonementPopup(actionIfNoAvailable: () -> Unit)

    fun showSubscription(onClosed: () -> Unit)

    fun showPhoneVerified()

    fun showEmailVerified()

    fun showLanguagesMatch(popupId: Long?, message: String)
}
