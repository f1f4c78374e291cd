/*
 * Result of checking a confirmation code: the server's message and an error flag.
 */
package belrevia.feature.phone_number.api.domain.business.confirm.models

class CheckConfirmCodeResult(
    val message: String,
    val isError: Boolean
)
