/*
 * Immutable snapshot that the view renders; the defaults describe an empty screen with no dialog
 * showing.
 */
package belrevia.feature.app_settings.impl.presentation.about_member

data class ViewModel(
    val userId: String = "",
    val aboutSubscriptionItemVisible: Boolean = false,
    val assist: Boolean? = null,
    val loading: Boolean = false,
    val dialog: Dialogs? = null
) {

    /**
     * The model holds a single nullable dialog, so at most one dialog is shown at a time.
     */
    sealed class Dialogs {
        data class ConfirmDeleteProfileDialog(val message: String) : Dialogs()
        data class AlertDialog(val message: String) : Dialogs()
    }
}
