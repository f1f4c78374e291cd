/*
 * Chooses whether authentication goes by phone or by email.
 */
package belrevia.feature.auth.impl.domain.models

sealed class AuthType {
     object Phone: AuthType()
     object Email: AuthType()
}
