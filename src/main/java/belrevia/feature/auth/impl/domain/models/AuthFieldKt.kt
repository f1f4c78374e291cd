/*
 * Maps each auth field to its string key; the exhaustive when forces a key for any new field.
 */
@file:JvmName("AuthFieldKt")

package belrevia.feature.auth.impl.domain.models

fun AuthField.toFieldKey(): String =
    when(this) {
        AuthField.Email -> "email"
        AuthField.FirstName -> "name"
        AuthField.Gender -> "gender"
        AuthField.BirthDate -> "dob"
        AuthField.Password -> "password"
    }
