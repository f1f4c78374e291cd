package belrevia.feature.email_confirm_popup.impl.domain

/**
 * One-shot messages for the screen: a rejected e-mail or a rejected confirmation code.
 */
sealed class News {
    data class EmailError(val message: String) : News()
    data class CheckCodeError(val message: String) : News()
}
