/*
 * Names the auth form fields that validation results key their error messages by.
 */
package belrevia.feature.auth.impl.domain.models

sealed class AuthField {
    object Email : AuthField()
    object Password : AuthField()
    object FirstName : AuthField()
    object Gender : AuthField()
    object BirthDate : AuthField()
}
