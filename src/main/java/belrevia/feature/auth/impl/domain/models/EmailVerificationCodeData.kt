/*
 * Carries the email, the expected code length and the member status for verification by email
 * code.
 */
package belrevia.feature.auth.impl.domain.models

class EmailVerificationCodeData(
    val email: String,
    val verifyCodeLength: Int,
    val memberStatus: MemberStatus
) {
    sealed class MemberStatus {
        object On: MemberStatus()
        data class Off(val title: String?): MemberStatus()
    }
}
