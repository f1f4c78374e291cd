/*
 * Closed two-value role, Support or User, usable in exhaustive when checks.
 */
package belrevia.core.profile.api.domain.models

sealed class Role {
    object Support : Role()
    object User : Role()
}
