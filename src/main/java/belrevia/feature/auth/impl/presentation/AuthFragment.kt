/*
 * Hosts the whole authentication flow in one Compose view, switching between the login, sign-in,
 * sign-up, password recovery, quick login, Telegram, empty and error screens. The latest ViewModel
 * from stateRelay decides which screen and which confirm dialog are shown, and every callback on
 * those screens is wrapped into a UIEvent and passed to emitEvent. One-off LoginFeature.News from
 * eventRelay are handled apart from state: warnings go into a warningMessage state that the form
 * screens share, and alerts open an AlertDialog. Injection happens in onCreate before the base
 * class runs, and the DI component holder may be reset when the view is destroyed.
 */
package belrevia.feature.auth.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.ConfirmDialog
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.feature.auth.impl.di.AuthFeatureComponentHolder
import belrevia.feature.auth.impl.domain.business.LoginFeature
import belrevia.feature.auth.impl.presentation.composables.AuthEmptyScreen
import belrevia.feature.auth.impl.presentation.composables.AuthErrorScreen
import belrevia.feature.auth.impl.presentation.composables.LoginScreen
import belrevia.feature.auth.impl.presentation.composables.QuickLoginScreen
import belrevia.feature.auth.impl.presentation.composables.RecoveryPasswordScreen
import belrevia.feature.auth.impl.presentation.composables.SignInScreen
import belrevia.feature.auth.impl.presentation.composables.TelegramLoginScreen
import belrevia.feature.auth.impl.presentation.composables.showSignUpScreen
import belrevia.feature.auth.impl.presentation.di.AuthUIInjector
import javax.inject.Inject

/**
 * The generic arguments match how the class uses them: UIEvent is what emitEvent sends, ViewModel
 * is what stateRelay emits, and LoginFeature.News is what eventRelay delivers.
 */
class AuthFragment : ComposeObservableSourceFragment<UIEvent, ViewModel, LoginFeature.News>() {

    /**
     * Only navigateBack reads this router.
     */
    @Inject
    lateinit var globalRouting: GlobalRouting

    @Inject
    lateinit var bindingsFactory: BindingsFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the lateinit fields are already set by the time
        // the base class's onCreate runs. Reading either field before injection would throw
        // UninitializedPropertyAccessException.
        AuthUIInjector.createComponent(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView built on the fragment's context, so no XML layout is inflated
        // and all UI lives in setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    // subscribeAsState subscribes to stateRelay while this composition is active
                    // and starts from a freshly built ViewModel() until the first emission
                    // arrives. Each later emission replaces the value and triggers recomposition,
                    // so the screen and dialog below always follow the latest state.
                    val viewModel = stateRelay.subscribeAsState(ViewModel())
                    // This one remembered state object is passed to the recovery, sign-in and
                    // sign-up screens and written by the news subscriber further down. A warning
                    // sent while one form is showing therefore lands in the same holder, whichever
                    // of these screens reads it next.
                    val warningMessage = remember { mutableStateOf<String?>(null) }
                    // The padding choice is recomputed on every state change. Moving from Main to
                    // SignIn, for example, adds safeDrawingPadding. Moving back to Main removes
                    // it, so the login screen draws edge to edge again.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .then(
                                // Only the form screens are padded for the system insets
                                when (viewModel.value.screen) {
                                    is ViewModel.Screen.Main -> Modifier
                                    is ViewModel.Screen.Empty -> Modifier
                                    is ViewModel.Screen.RecoveryPassword,
                                    is ViewModel.Screen.SignIn,
                                    is ViewModel.Screen.SignUp -> Modifier
                                        .safeDrawingPadding()

                                    is ViewModel.Screen.Error -> Modifier
                                    is ViewModel.Screen.TelegramLogin -> Modifier
                                    is ViewModel.Screen.QuickLogin -> Modifier
                                }
                            )
                    ) {
                        // Each branch passes the screen's own uiData plus lambdas that only
                        // translate callbacks into UIEvents. Callbacks with a nullable argument,
                        // the login network and the sign-up birth date, emit nothing when given
                        // null. The fragment holds no screen logic of its own.
                        when (val screen = viewModel.value.screen) {
                            is ViewModel.Screen.Main -> LoginScreen(
                                uiData = screen.uiData,
                                onClickLogo = {
                                    emitEvent(UIEvent.ClickLogo)
                                },
                                onLongClickLogo = {
                                    emitEvent(UIEvent.LongClickLogo)
                                },
                                onSelectHost = { emitEvent(UIEvent.SelectHost(it)) },
                                onCloseHostManager = {
                                    emitEvent(UIEvent.CloseHostsManager)
                                },
                                onClickSocialNetworksButton = {
                                    emitEvent(UIEvent.ClickSocialNetworksButton)
                                },
                                onClickCloseSocialNetworksSliderButton = {
                                    emitEvent(UIEvent.ClickCloseSocialNetworksSliderButton)
                                },
                                onClickLoginWithButton = { network -> network?.let { emitEvent(UIEvent.ClickLoginWithButton(it)) } },
                                onClickSignInButton = {
                                    emitEvent(UIEvent.ClickSignInButton)
                                },
                                onClickSignUpButton = {
                                    emitEvent(UIEvent.ClickSignUpButton)
                                }
                            )

                            is ViewModel.Screen.Empty -> AuthEmptyScreen()
                            is ViewModel.Screen.RecoveryPassword -> RecoveryPasswordScreen(
                                warningMessage = warningMessage,
                                uiData = screen.uiData,
                                onNavigationIconClick = {
                                    emitEvent(UIEvent.ClickNavigationButton)
                                },
                                onTabSelected = { emitEvent(UIEvent.RecoveryClickTab(it)) },
                                onChangePhoneNumber = { countryCode, countryPhoneCode, value ->
                                    emitEvent(
                                        UIEvent.RecoveryChangePhone(
                                            countryCode = countryCode,
                                            countryPhoneCode = countryPhoneCode,
                                            phoneNumber = value
                                        )
                                    )
                                },
                                onChangeLogin = {
                                    emitEvent(UIEvent.RecoveryChangeLogin(it))
                                },
                                onClickRecoveryButton = { emitEvent(UIEvent.ClickRecoveryButton) },
                                onChangeConfirmCode = {
                                    emitEvent(UIEvent.RecoveryChangeConfirmCode(it))
                                },
                                onClickRetrySendCodeButton = {
                                    emitEvent(UIEvent.RecoveryClickRetrySendCodeButton)
                                }
                            )

                            is ViewModel.Screen.SignIn -> SignInScreen(
                                warningMessage = warningMessage,
                                uiData = screen.uiData,
                                onNavigationIconClick = {
                                    emitEvent(UIEvent.ClickNavigationButton)
                                },
                                onTabSelected = { emitEvent(UIEvent.SignInClickTab(it)) },
                                onEmailChange = {
                                    emitEvent(UIEvent.SignInChangeEmail(it))
                                },
                                onPasswordChange = {
                                    emitEvent(UIEvent.SignInChangePassword(it))
                                },
                                onCompletePhoneNumber = { countryCode, countryPhoneCode, value ->
                                    emitEvent(
                                        UIEvent.SignInChangePhoneNumber(
                                            countryCode = countryCode,
                                            countryPhoneCode = countryPhoneCode,
                                            phoneNumber = value
                                        )
                                    )
                                },
                                onClickRecoveryPasswordText = {
                                    emitEvent(UIEvent.SignInClickRecoveryPasswordText)
                                },
                                onClickLoginButton = { emitEvent(UIEvent.SignInClickLoginButton) }
                            )

                            is ViewModel.Screen.SignUp -> showSignUpScreen(
                                warningMessage = warningMessage,
                                uiData = screen.uiData,
                                onNavigationIconClick = {
                                    emitEvent(UIEvent.ClickNavigationButton)
                                },
                                onChangeFirstNameText = { emitEvent(UIEvent.SignUpChangeFirstName(it)) },
                                onClickLookTitle = { emitEvent(UIEvent.SignUpClickGenderTitle) },
                                onSelectGender = { emitEvent(UIEvent.SignUpChangeGender(it)) },
                                onClickDateOfBirthdayTitle = { emitEvent(UIEvent.SignUpClickDateOfBirthdayTitle) },
                                onChangePasswordText = { emitEvent(UIEvent.SignUpChangePassword(it)) },
                                onChangeBirthDateTime = { date -> date?.let { emitEvent(UIEvent.SignUpSelectBirthDate(it)) } },
                                onConfirmVariantSelected = { emitEvent(UIEvent.SignUpChangeConfirmVariant(it)) },
                                onCompletePhoneNumber = { countryCode, countryPhoneCode, value ->
                                    emitEvent(
                                        UIEvent.SignUpChangePhone(
                                            countryCode = countryCode,
                                            countryPhoneCode = countryPhoneCode,
                                            phoneNumber = value
                                        )
                                    )
                                },
                                onChangePhoneConfirmCode = {
                                    emitEvent(UIEvent.SignUpChangePhoneConfirmCode(it))
                                },
                                onClickRetrySendCodeButton = {
                                    emitEvent(UIEvent.SignUpClickRetrySendCodeButton)
                                },
                                onEmailFocused = { emitEvent(UIEvent.SignUpEmailFocused) },
                                onChangeEmailText = { emitEvent(UIEvent.SignUpChangeEmailText(it)) },
                                onChangeEmailConfirmCode = {
                                    emitEvent(UIEvent.SignUpChangeEmailConfirmCode(it))
                                },
                                onClickNextButton = { emitEvent(UIEvent.SignUpClickNextButton) },
                            )

                            is ViewModel.Screen.TelegramLogin -> TelegramLoginScreen()
                            is ViewModel.Screen.QuickLogin -> {
                                // Quick login gets two actions only: log in, or go back to the
                                // normal auth flow. Each is forwarded as its own event.
                                QuickLoginScreen(
                                    uiData = screen.uiData,
                                    onClickQuickLoginButton = { emitEvent(UIEvent.QuickLoginClickLoginButton) },
                                    onClickReturnToAuthButton = { emitEvent(UIEvent.QuickLoginClickToAuthButton) },
                                )
                            }

                            is ViewModel.Screen.Error -> {
                                // Title and message come straight from the Error screen state. The
                                // resume button only reports the click, and whatever handles the
                                // event decides the next screen.
                                AuthErrorScreen(
                                    title = screen.title,
                                    message = screen.message,
                                    onClickResumeButton = { emitEvent(UIEvent.ErrorClickResumeButton) },
                                )
                            }
                        }
                    }
                    // The dialog is chosen separately from the screen, so a confirm dialog can
                    // appear over any screen. Each of the two dialog types maps its dismiss and
                    // confirm buttons to distinct events. Any other dialog value renders nothing.
                    when (val dialog = viewModel.value.dialog) {
                        is ViewModel.Dialog.MemberIsOffDialog -> ConfirmDialog(
                            message = dialog.message,
                            onDismiss = { emitEvent(UIEvent.ClickMemberIsOffDialogDismissButton) },
                            onConfirm = { emitEvent(UIEvent.ClickMemberIsOffDialogConfirmButton) },
                        )

                        is ViewModel.Dialog.AlreadyExistsDialog -> ConfirmDialog(
                            message = dialog.message,
                            onDismiss = {
                                emitEvent(UIEvent.SignUpClickAlreadyExistDialogDismissButton)
                            },
                            onConfirm = {
                                emitEvent(UIEvent.SignUpClickAlreadyExistDialogConfirmButton)
                            },
                        )

                        else -> Unit
                    }
                    // Alert visibility is kept as local UI state, not in ViewModel. It starts
                    // hidden with an empty message, and after a configuration change it is rebuilt
                    // hidden because remember does not survive recreation.
                    var alertUIData by remember { mutableStateOf(AlertDialogUIData(message = "", visible = false)) }
                    // Dismissing resets the alert to the same hidden, empty value it started with,
                    // so the next News.Alert opens it again with fresh text.
                    AlertDialog(alertUIData) { alertUIData = AlertDialogUIData(message = "", visible = false) }
                    // The system back press is always intercepted while this content is composed.
                    // Instead of the default back behaviour it sends ClickSystemBackButton, which
                    // leaves the choice between going to a previous screen or exiting to whoever
                    // handles that event.
                    BackHandler { emitEvent(UIEvent.ClickSystemBackButton) }
                    // Keying on eventRelay subscribes once when the content enters composition and
                    // again only if a different relay instance appears. Recompositions caused by
                    // state changes do not create duplicate subscriptions.
                    DisposableEffect(eventRelay) {
                        // Subscribing here, not in onCreate, means news only reaches this handler
                        // while the Compose content is alive. Warning and Alert carry their own
                        // text. The two fixed alerts take theirs from string resources, and any
                        // other News is ignored here.
                        val disposable = eventRelay.subscribe { news ->
                            when (news) {
                                is LoginFeature.News.Warning -> warningMessage.value = news.message
                                is LoginFeature.News.Alert -> alertUIData = AlertDialogUIData(
                                    message = news.message,
                                    visible = true
                                )

                                // getString reads a fragment resource, so this branch needs the
                                // fragment attached. That holds while the effect is active, since
                                // disposal happens when the view's composition is torn down.
                                LoginFeature.News.FillAllRequiredFieldsAlert -> alertUIData = AlertDialogUIData(
                                    message = getString(R.string.k0),
                                    visible = true
                                )

                                // Same pattern as the alert above, with a different string
                                // resource, so both fixed alerts share the one AlertDialog and its
                                // dismiss handling.
                                LoginFeature.News.AuthVerifyMethodsNotFound -> alertUIData = AlertDialogUIData(
                                    message = getString(R.string.k),
                                    visible = true
                                )

                                else -> Unit
                            }
                        }
                        // Disposing the subscription when the effect leaves composition stops the
                        // relay from holding this composition's state objects after the view is
                        // gone.
                        onDispose { disposable.dispose() }
                    }
                }
            }
        }
    }

    /**
     * super.onDestroyView runs first, and only then is the DI holder possibly reset.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The holder is cleared only when isFragmentActive() returns true. Otherwise it is kept,
        // so a later onCreate builds its component from whatever the holder still has.
        if (isFragmentActive()) {
            AuthFeatureComponentHolder.reset()
        }
    }

    /**
     * Leaving the auth flow goes through the injected GlobalRouting instead of the fragment
     * manager, so whatever exit() does decides the destination.
     */
    fun navigateBack() {
        globalRouting.exit()
    }
}
