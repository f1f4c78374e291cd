/*
 * Shows a Compose popup that confirms a phone number in two steps: typing the number, then typing
 * the SMS code sent to it. onCreate injects a PhoneNumberConfirmFeature and wraps it with a
 * view-model transformer, news listener and route listener in a BindingsFactory. onCreateView
 * renders Screen inside the theme and insets providers. Screen reads the view model from
 * stateRelay and feature news from eventRelay, and sends every user action back through emitEvent.
 * exit clears the quarantine component holder, then leaves through the router or by finishing the
 * host activity.
 */
package belrevia.feature.quarantine.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.github.terrakok.cicerone.Router
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.PopupView
import belrevia.core.utils.presentation.common.RoundedButton
import belrevia.core.utils.presentation.common.ScreenWrapper
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.core.utils.presentation.common.hideKeyboard
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.phone_number.api.presentation.ConfirmSmsCodeScreen
import belrevia.feature.phone_number.api.presentation.EnterConfirmPhoneNumberScreen
import belrevia.feature.quarantine.R
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureComponentHolder
import belrevia.feature.quarantine.impl.di.QuarantineUIInjector
import javax.inject.Inject

class QuarantinePopupFragment :
    ComposeObservableSourceFragment<UIEvent, ViewModel, PhoneNumberConfirmFeature.News>(),
    //System
    FragmentBackButtonListener,
    PopupView {
    //System

    //Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the fragment is hosted by an activity that is not a
        // BelreviaActivityBase.
        activity = requireActivity() as BelreviaActivityBase
        // Injection has to come before the BindingsFactory below, because that constructor reads
        // the lateinit feature, and reading it earlier throws
        // UninitializedPropertyAccessException.
        QuarantineUIInjector.createComponent(this).inject(this)
        // Passes this fragment as the view and to both listeners, so state, news and routes
        // produced by the feature come back to this fragment.
        bindingsFactory = BindingsFactory(
            view = this,
            feature = feature,
            viewModelTransformer = ViewModelTransformer(
                context = requireContext(),
            ),
            newsListener = NewsListener(this),
            routeListener = RouteListener(this),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BelreviaTheme {
                // Screen reads keyboard insets from LocalWindowInsets, which gets its values from
                // this provider.
                ProvideWindowInsets {
                    Screen()
                }
            }
        }
    }
    //Fragment

    //Dependencies
    @Inject
    lateinit var feature: PhoneNumberConfirmFeature
    /**
     * Not injected; assigned in onCreate once feature is available.
     */
    lateinit var bindingsFactory: BindingsFactory
    @Inject
    lateinit var router: Router
    //Dependencies

    @Composable
    private fun Screen() {
        val insets = LocalWindowInsets.current
        // Converts the pixel inset values below into dp for padding.
        val density = LocalDensity.current
        val keyboardController = LocalSoftwareKeyboardController.current

        //State
        val state by stateRelay.subscribeAsState(ViewModel())
        //State

        //Events
        val errorMessage: MutableState<String?> = remember { mutableStateOf(null) }
        // Keyed on eventRelay, so only one subscription exists per relay across recompositions,
        // and it is disposed when Screen leaves composition. Only Error news reaches the UI here,
        // by filling errorMessage, which is shared with both ScreenWrapper instances. Any other
        // news is ignored.
        DisposableEffect(eventRelay) {
            // Stores the subscription so onDispose can release it.
            val not = eventRelay.subscribe {
                if (it is PhoneNumberConfirmFeature.News.Error) {
                    errorMessage.value = it.message
                }
            }
            onDispose {
                not.dispose()
            }
        }
        //Events

        //Side effects
        LaunchedEffect(state.screen) {
            // Runs again whenever state.screen changes. It hides the soft keyboard once the
            // phone-number screen switches to loading, so the keyboard doesn't stay over the
            // progress indicator. Other screens cause no action.
            when (state.screen) {
                is ViewModel.Screens.EnterPhoneNumber -> {
                    if ((state.screen as ViewModel.Screens.EnterPhoneNumber).isLoading) {
                        keyboardController?.hide()
                    }
                }
                else -> {}
            }
        }
        //Side effects

        val imeBottomPadding = state.screen.let { screen ->
            if (screen !is ViewModel.Screens.EnterPhoneNumber) 0.dp else {
                // Bottom padding applies only to the phone-number screen; every other screen gets
                // 0.dp.
                val isImeVisible = insets.ime.isVisible
                val navigationBottom = LocalWindowInsets.current.ime.animatedInsets.bottom
                val imeBottom = LocalWindowInsets.current.ime.layoutInsets.bottom

                // Uses the IME layout inset when the keyboard is visible and that inset is no
                // larger than the animated one. Otherwise it uses the animated inset. Example at
                // density 2: while opening, the animated inset is 300 px and the layout inset is
                // 800 px, giving 150.dp. Fully open, both are 800 px, giving 400.dp. Hidden, the
                // animated inset is used.
                if (isImeVisible && imeBottom <= navigationBottom) {
                    with(density) { imeBottom.toDp() }
                } else {
                    with(density) { navigationBottom.toDp() }
                }
            }
        }
        // The padding lifts the whole screen, including the send button, above the keyboard.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = imeBottomPadding)) {
            state.screen.let { screen ->
                when (screen) {
                    is ViewModel.Screens.EnterPhoneNumber -> ScreenWrapper(
                        modifier = Modifier,
                        screenWrapperData = ScreenWrapperData(
                            title = stringResource(id = R.string.phone_number_title),
                            errorMessage = errorMessage,
                            loadingIndicatorContent = if (screen.isLoading) { { CircularProgressIndicator() } } else null,
                        ),
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 8.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(text = stringResource(id = R.string.phone_number_description),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 16.dp),
                                color = colorResource(id = belrevia.core.utils.R.color.text_secondary),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center)

                            // Takes the loading flag as isPhoneNumberConfirmed. The callback
                            // forwards the country code, the country phone code and the number as
                            // one WritePhoneNumber event.
                            EnterConfirmPhoneNumberScreen(
                                isPhoneNumberConfirmed = screen.isLoading,
                                onCompletePhoneNumber = { countryCode, countryPhoneCode, phoneNumber ->
                                    emitEvent(UIEvent.WritePhoneNumber(countryCode, countryPhoneCode, phoneNumber))
                                },
                            )

                            Spacer(
                                modifier = Modifier.weight(1f),
                            )

                            // Enablement comes from sendCodeButtonActive in the view model, so
                            // this UI applies no validation of its own.
                            RoundedButton(
                                onClickAction = {
                                    emitEvent(
                                        UIEvent.ClickSendCodeButton
                                    )
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, end = 24.dp, bottom = 18.dp)
                                    .heightIn(min = 48.dp)
                                    .align(Alignment.CenterHorizontally),
                                enabled = screen.sendCodeButtonActive,
                                title = stringResource(id = R.string.send_code),
                                fontSize = 14.sp,
                                uppercase = false
                            )
                        }
                    }

                    is ViewModel.Screens.EnterConfirmCode -> ScreenWrapper(
                        modifier = Modifier,
                        screenWrapperData = ScreenWrapperData(
                            title = stringResource(id = R.string.confirm_code_title),
                            navigationButtonContent = @Composable {
                                // With a null contentDescription, accessibility services give the
                                // icon no label. Its action is described only by
                                // onClickNavigationButton.
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                            },
                            onClickNavigationButton = { emitEvent(UIEvent.ClickNavigationButton) },
                            loadingIndicatorContent = if (screen.isLoading) { { CircularProgressIndicator() } } else null,
                            errorMessage = errorMessage
                        ),
                    ) {
                        // Code positions not yet typed are null in the view model and reach the
                        // input as empty strings. For example, [1, null, 3, null] becomes [1, "",
                        // 3, ""]. Input is locked while loading. Each change is sent as
                        // WriteConfirmCode, and the retry button sends ClickResubmitCodeButton.
                        ConfirmSmsCodeScreen(
                            phoneCode = screen.countryCode,
                            phoneNumber = screen.phoneNumber,
                            confirmCode = screen.confirmCode.map { it ?: "" },
                            timerMillis = screen.allowRetrySendTime,
                            isInputLocked = screen.isLoading,
                            onChangeConfirmCode = { emitEvent(UIEvent.WriteConfirmCode(it)) },
                            onClickRetrySendCodeButton = { emitEvent(UIEvent.ClickResubmitCodeButton) }
                        )
                    }

                    else -> {}
                }
            }

            // The dialog is always composed. It is visible exactly when alertDialogMessage is
            // non-null, and the elvis operator only satisfies the non-null message parameter.
            // Dismissing sends ClickCloseAlertDialogButton instead of hiding the dialog locally,
            // so visibility follows the state.
            AlertDialog(
                data = AlertDialogUIData(
                    message = state.alertDialogMessage ?: "",
                    visible = state.alertDialogMessage != null
                ),
                onDismissRequest = { emitEvent(UIEvent.ClickCloseAlertDialogButton) }
            )
        }
    }

    /**
     * Closes the popup, deferring the work through runWhenResumed.
     */
    fun exit() {
        runWhenResumed {
            // Hides the keyboard before the fragment or activity goes away.
            hideKeyboard()
            // Clears the quarantine popup component holder before leaving.
            QuarantinePopupFeatureComponentHolder.clear()

            // Chooses the exit path by comparing the host activity's simple class name to a
            // literal string. Renaming that activity class changes which branch runs. A matching
            // host pops the screen through the router; any other host activity is finished.
            if (requireActivity()::class.java.simpleName == "AppActivity") {
                router.exit()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Always returns false and does no back handling of its own.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Set by a cast in onCreate.
     */
    private lateinit var activity: BelreviaActivityBase
}
