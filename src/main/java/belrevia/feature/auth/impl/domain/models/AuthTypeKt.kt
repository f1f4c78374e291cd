/*
 * Maps each auth type to its lowercase key string; the when covers both sealed cases.
 */
@file:JvmName("AuthTypeKt")

package belrevia.feature.auth.impl.domain.models

fun AuthType.toTypeKey() =
    when(this) {
        AuthType.Email -> "email"
        AuthType.Phone -> "phone"
    }
