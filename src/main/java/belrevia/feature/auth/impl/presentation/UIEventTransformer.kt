/*
 * Maps each UI event from the auth fragment to exactly one login feature wish and keeps no state
 * between calls. Tab choices for sign-in, sign-up confirmation and recovery become
 * AuthVerifyMethod values, with each Phone tab mapping to Sms. Social network buttons are
 * translated from the UI enum to the profile model enum. Confirm-code inputs are reduced element
 * by element to their first item, or null for an empty element, so the list keeps its length and
 * positions.
 */
package belrevia.feature.auth.impl.presentation

import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.feature.auth.impl.domain.business.LoginFeature
import belrevia.feature.auth.impl.presentation.composables.RecoveryPasswordUIData
import belrevia.feature.auth.impl.presentation.composables.SignInUIData
import belrevia.feature.auth.impl.presentation.composables.SignUpUIData
import belrevia.feature.auth.impl.presentation.composables.UIData

class UIEventTransformer : (UIEvent) -> LoginFeature.Wish {

    /**
     * The when is an expression with no else branch, so a new UIEvent subtype or nested tab value
     * fails to compile here instead of falling into a silent default.
     */
    override fun invoke(uiEvent: UIEvent): LoginFeature.Wish {
        return when (uiEvent) {
            is UIEvent.SignInClickTab -> {
                // For example, Tab.Phone produces SignInAuthTypeChange(AuthVerifyMethod.Sms), not
                // a phone-named method.
                when (uiEvent.tab) {
                    SignInUIData.Tab.Email -> LoginFeature.Wish.SignInAuthTypeChange(AuthVerifyMethod.Email)
                    SignInUIData.Tab.Phone -> LoginFeature.Wish.SignInAuthTypeChange(AuthVerifyMethod.Sms)
                }
            }
            // A click and a long click on the logo lead to different wishes: switching the login
            // mode, or opening the host list that CloseHostsManager hides again.
            UIEvent.ClickLogo -> LoginFeature.Wish.SwitchLoginMode
            UIEvent.LongClickLogo -> LoginFeature.Wish.ShowAvailableHosts
            UIEvent.CloseHostsManager -> LoginFeature.Wish.HideAvailableHosts
            is UIEvent.SelectHost -> LoginFeature.Wish.SelectHost(uiEvent.index)

            // Closing the social networks slider counts as choosing to log in without them, not as
            // a plain dismissal.
            UIEvent.ClickCloseSocialNetworksSliderButton -> LoginFeature.Wish.LoginWithoutSocialNetworks
            is UIEvent.ClickLoginWithButton -> LoginFeature.Wish.LoginWithSocialNetwork(
                when (uiEvent.socialNetworks) {
                    UIData.LoginSocialNetworks.Facebook -> SocialNetworks.Facebook
                    UIData.LoginSocialNetworks.Tiktok -> SocialNetworks.Tiktok
                    UIData.LoginSocialNetworks.Google -> SocialNetworks.Google
                    UIData.LoginSocialNetworks.Odnoklassniki -> SocialNetworks.Odnoklassniki
                    UIData.LoginSocialNetworks.Vkontakte -> SocialNetworks.Vkontakte
                    UIData.LoginSocialNetworks.Telegram -> SocialNetworks.Telegram
                }
            )

            // Toolbar navigation and the system back button merge into the same Back wish, so the
            // feature cannot tell them apart.
            UIEvent.ClickNavigationButton,
            UIEvent.ClickSystemBackButton -> LoginFeature.Wish.Back

            UIEvent.ClickSignInButton -> LoginFeature.Wish.SignIn
            UIEvent.ClickSignUpButton -> LoginFeature.Wish.SignUp
            UIEvent.ClickSocialNetworksButton -> LoginFeature.Wish.LoginWithSocialNetworks
            is UIEvent.SignInChangeEmail -> LoginFeature.Wish.SignInSetEmail(uiEvent.email)
            is UIEvent.SignInChangePassword -> LoginFeature.Wish.SignInSetPassword(uiEvent.password)
            is UIEvent.SignInChangePhoneNumber -> LoginFeature.Wish.SignInSetPhone(
                uiEvent.countryCode,
                uiEvent.countryPhoneCode,
                uiEvent.phoneNumber
            )

            // The sign-in recovery link sends RecoveryPassword, which differs from the Recovery
            // wish sent by the recovery button further down.
            UIEvent.SignInClickRecoveryPasswordText -> LoginFeature.Wish.RecoveryPassword
            UIEvent.SignInClickLoginButton -> LoginFeature.Wish.Login
            // In the member-is-off dialog, confirm resolves and dismiss declines.
            UIEvent.ClickMemberIsOffDialogConfirmButton -> LoginFeature.Wish.ResolveMemberIsOff
            UIEvent.ClickMemberIsOffDialogDismissButton -> LoginFeature.Wish.DoNotResolveMemberIsOff

            is UIEvent.SignUpChangeFirstName -> LoginFeature.Wish.SignUpSetFirstName(uiEvent.firstName)
            // Opening and closing the gender picker share one wish type and differ only in the
            // flag: true here, false on the close button.
            UIEvent.SignUpClickGenderTitle -> LoginFeature.Wish.SignUpShowGenders(true)
            is UIEvent.SignUpChangeGender -> LoginFeature.Wish.SignUpSetGender(uiEvent.index)
            UIEvent.SignUpClickCloseGenderSelectButton -> LoginFeature.Wish.SignUpShowGenders(false)
            // Only a true flag is sent for the birth date calendar; no branch in this transformer
            // sends false.
            UIEvent.SignUpClickDateOfBirthdayTitle -> LoginFeature.Wish.SignUpShowBirthDateCalendar(
                true
            )
            is UIEvent.SignUpSelectBirthDate -> LoginFeature.Wish.SignUpSetBirthDate(uiEvent.value)
            is UIEvent.SignUpChangePassword -> LoginFeature.Wish.SignUpSetPassword(uiEvent.password)
            is UIEvent.SignUpChangeConfirmVariant -> {
                // Same tab mapping as sign-in: Email stays Email and Phone becomes Sms.
                when (uiEvent.confirmVariant) {
                    SignUpUIData.Step.ConfirmVariant.Tab.Email -> LoginFeature.Wish.SignUpChangeConfirmVariant(AuthVerifyMethod.Email)
                    SignUpUIData.Step.ConfirmVariant.Tab.Phone -> LoginFeature.Wish.SignUpChangeConfirmVariant(AuthVerifyMethod.Sms)
                }
            }

            is UIEvent.SignUpChangePhone -> LoginFeature.Wish.SignUpSetPhone(
                uiEvent.countryCode,
                uiEvent.countryPhoneCode,
                uiEvent.phoneNumber
            )
            is UIEvent.SignUpChangePhoneConfirmCode -> LoginFeature.Wish.SignUpSetVerifyCode(
                uiEvent.confirmCode.map { it.firstOrNull() }
            )
            // The sign-up phone and email confirm-code inputs above both feed SignUpSetVerifyCode,
            // and retry has its own sign-up wish, while recovery uses the shared RetrySendCode.
            UIEvent.SignUpClickRetrySendCodeButton -> LoginFeature.Wish.SignUpRetrySendCode
            // Focusing the email field asks the feature for email variants and carries no text.
            UIEvent.SignUpEmailFocused -> LoginFeature.Wish.SignUpEmailVariants
            is UIEvent.SignUpChangeEmailText -> LoginFeature.Wish.SignUpSetEmail(uiEvent.email)
            is UIEvent.SignUpChangeEmailConfirmCode -> LoginFeature.Wish.SignUpSetVerifyCode(
                uiEvent.confirmCode.map { it.firstOrNull() }
            )
            // The next button holds no data; the feature decides which sign-up step follows.
            UIEvent.SignUpClickNextButton -> LoginFeature.Wish.SignUpNextStep

            // The already-exist dialog mirrors the member-is-off dialog: dismiss declines, confirm
            // resolves.
            UIEvent.SignUpClickAlreadyExistDialogDismissButton -> LoginFeature.Wish.DoNotResolveAlreadyExist
            UIEvent.SignUpClickAlreadyExistDialogConfirmButton -> LoginFeature.Wish.ResolveAlreadyExist

            is UIEvent.RecoveryChangeConfirmCode -> LoginFeature.Wish.RecoverySetConfirmCode(uiEvent.confirmCode.map { it.firstOrNull() })
            UIEvent.RecoveryClickRetrySendCodeButton -> LoginFeature.Wish.RetrySendCode
            is UIEvent.RecoveryChangeLogin -> LoginFeature.Wish.RecoverySetLogin(uiEvent.login)
            is UIEvent.RecoveryChangePhone -> LoginFeature.Wish.RecoverySetPhone(
                uiEvent.countryCode,
                uiEvent.countryPhoneCode,
                uiEvent.phoneNumber
            )
            is UIEvent.RecoveryClickTab -> {
                // Recovery tabs follow the same Email and Sms mapping as the sign-in and sign-up
                // tabs.
                when (uiEvent.tab) {
                    RecoveryPasswordUIData.Tab.Email -> LoginFeature.Wish.RecoveryTypeChange(AuthVerifyMethod.Email)
                    RecoveryPasswordUIData.Tab.Phone -> LoginFeature.Wish.RecoveryTypeChange(AuthVerifyMethod.Sms)
                }
            }
            // Starts the recovery request itself, as opposed to RecoveryPassword, which only
            // enters the flow.
            UIEvent.ClickRecoveryButton -> LoginFeature.Wish.Recovery
            // The quick-login button sends its own wish, separate from the regular Login wish.
            UIEvent.QuickLoginClickLoginButton -> LoginFeature.Wish.QuickLogin
            // The to-auth button on quick login reuses Back, just like the navigation and system
            // back buttons.
            UIEvent.QuickLoginClickToAuthButton -> LoginFeature.Wish.Back
            // The resume button on the error screen only clears the error and sends nothing else.
            UIEvent.ErrorClickResumeButton -> LoginFeature.Wish.ClearError
        }
    }
}
