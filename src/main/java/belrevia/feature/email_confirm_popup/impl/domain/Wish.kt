/*
 * User intents from the popup screen: editing the email or code, sending the code, going back,
 * closing and clearing an error. They reach the feature wrapped in Action.Execute.
 */
package belrevia.feature.email_confirm_popup.impl.domain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class Wish {
    data class ChangeEmail(val email: String) : Wish()
    object SendConfirmCode : Wish()
    object Back : Wish()
    data class ChangeConfirmCode(val code: List<String>) : Wish()
    object Close : Wish()
    object ClearError : Wish()
}
