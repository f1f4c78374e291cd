/*
 * The navigation the confirm-email popups ask the host to perform.
 */
package belrevia.feature.email_confirm_popup.api.domain

interface ConfirmEmailGlobalRouting {
    fun openConfirmEmailScreen()

    fun close()
}
