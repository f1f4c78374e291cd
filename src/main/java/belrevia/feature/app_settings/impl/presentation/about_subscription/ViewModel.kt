/*
 * Holds what the fragment renders. The defaults describe an idle screen with empty texts, and a
 * null dialog means no dialog is shown.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription

data class ViewModel(
        val loading: Boolean = false,
        val expiryData: String = "",
        val subscriptionTitle: String = "",
        val dialog: Dialog? = null,
) {

    sealed class Dialog {
        data class AlertDialog(val message: String): Dialog()

        data class ConfirmDialog(val message: String): Dialog()
    }
}
