/*
 * Outcomes produced while wishes are handled. Loading, navigation, field values and errors each
 * map onto fields of State.
 */
package belrevia.feature.email_confirm_popup.impl.domain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class Effect {
    object StartLoading : Effect()
    object StopLoading : Effect()
    data class NavigateToEnterConfirmCode(val email: String, val codeLength: Int) : Effect()
    object NavigateToEnterEmail : Effect()
    /**
     * Carries sendCodeEnabled together with the email, so both State fields change in one step.
     */
    data class SetEmail(val email: String, val sendCodeEnabled: Boolean) : Effect()
    data class SetConfirmCode(val code: List<String>) : Effect()
    data class EmailError(val message: String) : Effect()
    /**
     * The message is nullable here, while State.Error.User requires a non-null one.
     */
    data class UserError(val message: String?) : Effect()
    /**
     * State.Error.Service holds no message, so this text is not kept in the error field.
     */
    data class ServiceError(val message: String?) : Effect()
    object NetworkError : Effect()
    object EmailConfirmed : Effect()
    object ClearError : Effect()
    data class CheckCodeError(val message: String) : Effect()
}
