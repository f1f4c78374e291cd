/*
 * Bundles the phone number parts, the expected verification code length and the member status for
 * signing in by SMS code.
 */
package belrevia.feature.auth.impl.domain.models

class AuthBySmsCodeData(
    val countryCode: String,
    val phoneCode: String,
    val phoneNumber: String,
    val verificationCodeLength: Int,
    val memberStatus: MemberStatus
) {
    sealed class MemberStatus {
        object On : MemberStatus()
        data class Off(val title: String?) : MemberStatus()
    }
}
