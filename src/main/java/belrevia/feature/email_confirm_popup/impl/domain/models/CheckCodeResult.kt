/*
 * Outcome of checking an entered code: valid or not valid, each carrying a message.
 */
package belrevia.feature.email_confirm_popup.impl.domain.models

sealed class CheckCodeResult {
    data class Valid(val message: String) : CheckCodeResult()
    data class NotValid(val message: String) : CheckCodeResult()
}
