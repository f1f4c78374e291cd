/*
 * Screen state of the two-step popup, which moves from EnterEmail to EnterConfirmCode. Only gender
 * has no default, so it must be supplied when the state is created.
 */
package belrevia.feature.email_confirm_popup.impl.domain

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.core.utils.domain.models.Gender

@StabilityInferred(parameters = 0)
data class State(
    val gender: Gender,
    val popupId: Long? = null,
    val step: Step = Step.EnterEmail,
    val email: String = "",
    val emailError: String? = null,
    val sendCodeEnabled: Boolean = false,
    val confirmCode: List<String> = emptyList(),
    val confirmCodeError: String? = null,
    val isLoading: Boolean = false,
    val error: Error? = null
) {
    sealed class Step {
        object EnterEmail : Step()
        object EnterConfirmCode : Step()
    }

    sealed class Error {
        data class User(val message: String): Error()
        object Service : Error()
        object Network : Error()
    }
}
