/*
 * Holds immutable sign-in form state; a default instance opens on the phone tab, shows loading and
 * keeps login disabled.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.runtime.Stable

@Stable
data class SignInUIData(
    val tab: Tab = Tab.Phone,
    val email: String = "",
    val password: String = "",
    val passwordVisible: Boolean = false,
    val countryCode: String = "",
    val phoneNumber: String = "",
    val loginButtonEnabled: Boolean = false,
    val isLoading: Boolean = true,
) {
    /**
     * Both tabs are singleton objects, so they can be compared with == or matched in a when.
     */
    sealed class Tab {
        data object Email : Tab()
        data object Phone : Tab()
    }
}
