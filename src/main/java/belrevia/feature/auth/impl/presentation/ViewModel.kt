/*
 * Immutable state for one presentation layer: exactly one Screen variant to render, a loading
 * flag, and at most one Dialog on top, with defaults giving an empty, idle, dialog-free state.
 */
package belrevia.feature.auth.impl.presentation

import belrevia.feature.auth.impl.presentation.composables.QuickLoginUIData
import belrevia.feature.auth.impl.presentation.composables.RecoveryPasswordUIData
import belrevia.feature.auth.impl.presentation.composables.SignInUIData
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData
import belrevia.feature.auth.impl.presentation.composables.UIData

data class ViewModel(
    val screen: Screen = Screen.Empty,
    val isLoading: Boolean = false,
    val dialog: Dialog? = null,
) {

    /**
     * A sealed hierarchy, so a when over Screen can be exhaustive without an else branch.
     */
    sealed class Screen {

        data object Empty : Screen()

        data object TelegramLogin : Screen()

        data class QuickLogin(val uiData: QuickLoginUIData) : Screen()

        data class Main(val uiData: UIData) : Screen()

        /**
         * Unlike most variants, this one carries plain title and message strings instead of a UI
         * data object.
         */
        data class Error(val title: String, val message: String) : Screen()

        data class SignIn(val uiData: SignInUIData) : Screen()

        data class SignUp(val uiData: SignUpUIData) : Screen()

        data class RecoveryPassword(val uiData: RecoveryPasswordUIData) : Screen()
    }

    /**
     * A null dialog in ViewModel means none is shown, and each variant carries only its message
     * text.
     */
    sealed class Dialog {

        data class AlreadyExistsDialog(val message: String) : Dialog()

        data class MemberIsOffDialog(val message: String) : Dialog()
    }
}
