/*
 * Holds password recovery state: a loading flag plus one current Step. The Step is choosing the
 * Phone or Email tab, verifying a phone by code with a retry time, or verifying an email by code.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.runtime.Stable

@Stable
data class RecoveryPasswordUIData(
    val step: Step,
    val isLoading:Boolean,
){
    sealed class Step{
        data class RecoveryVariants(val tab: Tab, val email: String, val enabledRecoveryPasswordButton: Boolean,): Step()
        data class VerifyPhone(
            val countryCode: String,
            val phoneNumber: String,
            val confirmCode: List<String>,
            val retrySendTime: Long
        ): Step()
        data class VerifyEmail(val email: String,val confirmCode: List<String>): Step()
    }

    sealed class Tab{
        data object Phone: Tab()
        data object Email: Tab()
    }
}
