/*
 * Immutable UI state for the confirm-email popup; every field has a default, so ViewModel() is the
 * empty enter-email screen, and Screen picks which of its two steps is shown.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

data class ViewModel(
    val screen: Screen = Screen.EnterEmail,
    val enterEmailAdvice: String = "",
    val email: String = "",
    val emailError: Boolean = false,
    val verifyCode: List<String> = listOf(),
    val confirmEmailButtonEnable: Boolean = false,
    val isLoading: Boolean = false,
    val alertDialogMessage: String? = null,
) {

    sealed class Screen {
        object EnterEmail : Screen()
        object EnterVerifyCode : Screen()
    }

}
