/*
 * Holds one immutable snapshot of what the login screen displays, and data class equality makes
 * two snapshots with the same values compare equal. The nested sealed classes contain only
 * singleton objects, so `when` branches match them by identity.
 */
package belrevia.feature.auth.impl.presentation.composables

data class UIData(
    val loginMode: LoginMode,
    val availableHostsVisible: Pair<Boolean, List<String>>,
    val taglineVisible: Boolean,
    val socialNetworks: List<LoginSocialNetworks>,
    /**
     * It means slider should be visible
     */
    val sliderVisible: Boolean,
    val socialNetworkLoading: Boolean
) {
    sealed class LoginMode {
        object Developer : LoginMode()
        object Production : LoginMode()
    }

    /**
     * SocialNetworkButton draws one icon for each object here. A new object with no branch of its
     * own falls into the empty `else` there and draws nothing.
     */
    sealed class LoginSocialNetworks {
        object Facebook : LoginSocialNetworks()
        object Google : LoginSocialNetworks()
        object Odnoklassniki : LoginSocialNetworks()
        object Telegram : LoginSocialNetworks()
        object Tiktok : LoginSocialNetworks()
        object Vkontakte : LoginSocialNetworks()
    }
}
