/*
 * Selects the kind of verification email to request; None is the default in sendVerificationEmail.
 */
package belrevia.feature.app_settings.api.domain.models

sealed class VerificationEmailType {
    object None : VerificationEmailType()
    object Current : VerificationEmailType()
    object New : VerificationEmailType()
}
