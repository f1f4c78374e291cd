/*
 * Defines the closed set of user actions that the auth screens report: sign-in, sign-up, password
 * recovery, quick login, host selection, the social-network slider, dialogs and the logo. Objects
 * stand for bare clicks, and data classes carry the value just entered or picked. Because the
 * class is sealed, a `when` over these events can be exhaustive, so each new subtype must also be
 * handled wherever such a `when` exists.
 */
package belrevia.feature.auth.impl.presentation

import belrevia.feature.auth.impl.presentation.composables.RecoveryPasswordUIData
import belrevia.feature.auth.impl.presentation.composables.SignInUIData
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData
import belrevia.feature.auth.impl.presentation.composables.UIData

/**
 * Data objects give each click a readable `toString` and equality by type, so repeated clicks
 * compare equal.
 */
sealed class UIEvent {

    data object ClickSignInButton : UIEvent()

    data object ClickSignUpButton : UIEvent()

    data object ClickRecoveryButton : UIEvent()

    /**
     * Carries which social-network entry was tapped, using the `UIData.LoginSocialNetworks` type
     * rather than a raw string.
     */
    data class ClickLoginWithButton(val socialNetworks: UIData.LoginSocialNetworks) : UIEvent()

    data class SignInChangeEmail(val email: String) : UIEvent()

    /**
     * The phone events keep the country code, its dialing code and the local number as three
     * separate strings instead of one joined number.
     */
    data class SignInChangePhoneNumber(
        val countryCode: String,
        val countryPhoneCode: String,
        val phoneNumber: String
    ) : UIEvent()

    data class SignInChangePassword(val password: String) : UIEvent()

    data object SignInClickLoginButton : UIEvent()

    data object SignInClickRecoveryPasswordText : UIEvent()

    data class SignUpChangeEmailText(val email: String) : UIEvent()

    data class SignUpChangeFirstName(val firstName: String) : UIEvent()

    /**
     * The chosen birth date arrives as a raw `Long`, with no conversion done here.
     */
    data class SignUpSelectBirthDate(val value: Long) : UIEvent()

    /**
     * Sends the position of the chosen option, not its label.
     */
    data class SignUpChangeGender(val index: Int) : UIEvent()

    data class SignUpChangePhone(
        val countryCode: String,
        val countryPhoneCode: String,
        val phoneNumber: String
    ) : UIEvent()

    data class SignUpChangeConfirmVariant(
        val confirmVariant: SignUpUIData.Step.ConfirmVariant.Tab
    ) : UIEvent()

    /**
     * One string per code cell, "" for an empty cell, as the code fields hand them over.
     */
    data class SignUpChangeEmailConfirmCode(val confirmCode: List<String>) : UIEvent()

    /**
     * Uses the same list-of-strings shape as the email code event.
     */
    data class SignUpChangePhoneConfirmCode(val confirmCode: List<String>) : UIEvent()

    data object SignUpClickRetrySendCodeButton : UIEvent()

    data class SignUpChangePassword(val password: String) : UIEvent()

    data object ClickSystemBackButton : UIEvent()

    data object ClickNavigationButton : UIEvent()

    /**
     * As with gender, the host is identified by its position in a list.
     */
    data class SelectHost(val index: Int) : UIEvent()

    data object CloseHostsManager : UIEvent()

    data object ClickSocialNetworksButton : UIEvent()

    data object ClickCloseSocialNetworksSliderButton : UIEvent()

    data class RecoveryChangePhone(
        val countryCode: String,
        val countryPhoneCode: String,
        val phoneNumber: String
    ) : UIEvent()

    data class RecoveryChangeLogin(val login: String) : UIEvent()

    data class RecoveryChangeConfirmCode(val confirmCode: List<String>) : UIEvent()

    data object RecoveryClickRetrySendCodeButton : UIEvent()

    /**
     * The two already-exist dialog buttons are separate events, so the confirm and dismiss actions
     * can be told apart.
     */
    data object SignUpClickAlreadyExistDialogConfirmButton : UIEvent()

    data object SignUpClickAlreadyExistDialogDismissButton : UIEvent()

    data object SignUpClickDateOfBirthdayTitle : UIEvent()

    data object SignUpClickGenderTitle : UIEvent()

    data object SignUpClickCloseGenderSelectButton : UIEvent()

    data object SignUpClickNextButton : UIEvent()

    data class RecoveryClickTab(val tab: RecoveryPasswordUIData.Tab) : UIEvent()

    data class SignInClickTab(val tab: SignInUIData.Tab) : UIEvent()

    data object SignUpEmailFocused : UIEvent()

    data object QuickLoginClickLoginButton : UIEvent()

    data object QuickLoginClickToAuthButton : UIEvent()

    data object ClickMemberIsOffDialogDismissButton : UIEvent()

    data object ClickMemberIsOffDialogConfirmButton : UIEvent()

    /**
     * A long click and a plain click on the logo are separate events.
     */
    data object LongClickLogo : UIEvent()

    data object ClickLogo : UIEvent()

    data object ErrorClickResumeButton : UIEvent()

}
