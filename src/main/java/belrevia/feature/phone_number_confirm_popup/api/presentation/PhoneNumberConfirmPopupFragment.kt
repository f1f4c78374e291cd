/*
 * Hosts a two-step phone confirmation popup in Compose: the user enters a phone number, then the
 * SMS code sent to it. The screen reads ViewModel state from stateRelay and news from eventRelay,
 * draws the step held in viewModel.screen, and sends every user action back through emitEvent as a
 * UIEvent. Error news sets the wrapper's error text, and a non-null alertDialogMessage shows an
 * alert whose dismissal sends its own event. The closeable argument controls the close icon and
 * back handling. firstViewed is saved across recreation, so UIEvent.Showed is sent only for the
 * first EnterPhoneNumber state, and exit() releases the feature's DI holder before leaving.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.github.terrakok.cicerone.Router
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.PopupView
import belrevia.core.utils.presentation.common.RoundedButton
import belrevia.core.utils.presentation.common.rtlMirror
import belrevia.core.utils.presentation.common.ScreenWrapper
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.core.utils.presentation.common.hideKeyboard
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.phone_number.api.presentation.ConfirmSmsCodeScreen
import belrevia.feature.phone_number.api.presentation.EnterConfirmPhoneNumberScreen
import belrevia.feature.phone_number_confirm_popup.impl.di.PhoneNumberConfirmPopupFeatureComponentHolder
import belrevia.feature.phone_number_confirm_popup.impl.di.PhoneNumberConfirmUIInjector
import com.example.feature_phone_number_confirm_popup.R
import javax.inject.Inject

/**
 * Fragment that draws its UI with Compose, handles back presses itself and is shown as a popup;
 * its state, events and news types come from the phone confirmation feature.
 */
class PhoneNumberConfirmPopupFragment : ComposeObservableSourceFragment<UIEvent, ViewModel, PhoneNumberConfirmFeature.News>(), FragmentBackButtonListener, PopupView {

    /**
     * Assigned in onCreate by casting the host activity, so it must not be read before onCreate
     * has run.
     */
    private lateinit var activity: BelreviaActivityBase

    /**
     * Filled by PhoneNumberConfirmUIInjector in onCreate, together with router.
     */
    @Inject
    lateinit var bindingsFactory: BindingsFactory
    /**
     * Stays true until the first EnterPhoneNumber state has sent UIEvent.Showed; it is saved under
     * "first_viewed" so a recreated fragment does not send it again.
     */
    private var firstViewed = true
    /**
     * Read from the "closeable" argument; when false, the close icon is hidden and the back button
     * is swallowed without sending any event.
     */
    private var closeable = true

    /**
     * Used by exit() only when the host activity's simple class name is AppActivity.
     */
    @Inject
    lateinit var router: Router

    @Composable
    private fun Screen() {

        val windowInsets = LocalWindowInsets.current
        val density = LocalDensity.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // The doOnNext side effect runs on each state emission, and firstViewed limits it to one
        // Showed event; ViewModel() is the initial value until the relay emits.
        val viewModel by stateRelay.doOnNext {
            if (firstViewed && it.screen is ViewModel.Screens.EnterPhoneNumber) {
                emitEvent(UIEvent.Showed)
                firstViewed = false
            }
        }.subscribeAsState(ViewModel())

        // One error holder is shared by both steps, so an error raised on one step is still passed
        // to the wrapper after switching steps.
        val error = remember { mutableStateOf<String?>(null) }

        // Keyed on eventRelay, so it subscribes once per relay; onDispose stops the subscription
        // from writing into this state after the composable leaves composition.
        DisposableEffect(eventRelay) {

            val subscription = eventRelay.subscribe {

                when (it) {

                    is PhoneNumberConfirmFeature.News.Error -> error.value = it.message
                    else -> Unit
                }
            }

            onDispose { subscription.dispose() }
        }

        val screen = viewModel.screen

        //Прячем клавиатуру
        LaunchedEffect(screen) {

            // Reads the current state when the effect starts; the effect restarts whenever screen
            // changes, so a new loading state on the phone step hides the keyboard.
            val state = viewModel.screen

            if (state is ViewModel.Screens.EnterPhoneNumber && state.isLoading) {
                keyboardController?.hide()
            }
        }

        //Нижний отступ в зависимости от видимости и высоты клавиатуры
        val bottomPadding: Dp = when (screen) {

            is ViewModel.Screens.EnterPhoneNumber -> {

                val isIMEVisible = windowInsets.ime.isVisible
                // Despite its name, this value comes from the IME's animated insets, not the
                // navigation bar insets.
                val systemNavigationBottom = LocalWindowInsets.current.ime.animatedInsets.bottom
                val imeBottom = LocalWindowInsets.current.ime.layoutInsets.bottom

                // Example at density 2.0: keyboard visible, layout bottom 600px, animated bottom
                // 800px gives 300.dp; once the keyboard is hidden, the animated value is used
                // instead, so 0px gives 0.dp.
                with(density) {

                    //Если клавиатура открыта и imeBottom меньше либо равен systemNavigationBottom,
                    //то берем imeBottom
                    if (isIMEVisible && imeBottom <= systemNavigationBottom) {
                        imeBottom.toDp()
                    }

                    //иначе берем systemNavigationBottom
                    else systemNavigationBottom.toDp()
                }

            }
            else -> 0.dp
        }

        // The bottom padding applies only on the phone step, so the content stays above the
        // keyboard there; the alert is drawn in the same Box, above whichever step is showing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomPadding)
        ) {

            // Any other screen type draws no step content, but the alert below is still composed.
            when (screen) {

                is ViewModel.Screens.EnterPhoneNumber -> {

                    ScreenWrapper(
                        Modifier,
                        screenWrapperData = ScreenWrapperData(
                            title = stringResource(id = R.string.c),
                            leadingIconContent = {
                                if (closeable) {
                                    // Only the icon depends on closeable; onClickLeadingButton
                                    // still sends ClickNavigationButton whatever its value.
                                    Icon(
                                        imageVector = Icons.Filled.Close,
                                        contentDescription = "Back",
                                        tint = colorResource(id = R.color.a),
                                        modifier = Modifier.rtlMirror(
                                            LocalLayoutDirection.current
                                        )
                                    )
                                }
                            },
                            onClickLeadingButton = {
                                emitEvent(UIEvent.ClickNavigationButton)
                            },
                            loader = if (screen.isLoading) {
                                { CircularProgressIndicator() }
                            } else null,
                            error = error
                        )
                    ) {

                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 8.dp, vertical = 12.dp)
                        ) {

                            // Explanatory text centered above the phone input, using a color from
                            // the core resources.
                            Text(
                                text = stringResource(id = R.string.a),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 16.dp),
                                color = colorResource(id = belrevia.core.utils.R.color.I),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center
                            )

                            // Input is locked while loading; once the number is complete, country
                            // code, country phone code and number go out together as a single
                            // WritePhoneNumber event.
                            EnterConfirmPhoneNumberScreen(
                                screen.isLoading,
                                onCompletePhoneNumber = { countryCode, countryPhoneCode, phoneNumber ->
                                    emitEvent(UIEvent.WritePhoneNumber(countryCode, countryPhoneCode, phoneNumber))
                                }
                            )

                            // Takes up the remaining height of the column so the send button sits
                            // at its bottom.
                            Spacer(modifier = Modifier.weight(1f))

                            // Whether the button can be pressed depends only on
                            // sendCodeButtonActive from the state; a press sends
                            // ClickSendCodeButton.
                            RoundedButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, end = 24.dp, bottom = 18.dp)
                                    .heightIn(min = 48.dp)
                                    .align(Alignment.CenterHorizontally),
                                title = stringResource(id = R.string.h),
                                fontSize = 14.sp,
                                uppercase = false,
                                enabled = screen.sendCodeButtonActive,
                                onClickAction = { emitEvent(UIEvent.ClickSendCodeButton) }
                            )
                        }
                    }
                }

                is ViewModel.Screens.EnterConfirmCode -> {

                    // On the code step the back arrow is always shown, whatever the value of
                    // closeable.
                    ScreenWrapper(
                        Modifier,
                        screenWrapperData = ScreenWrapperData(
                            title = stringResource(id = R.string.b),
                            leadingIconContent = {
                                Icon(
                                    imageVector = Icons.Filled.ArrowBack,
                                    contentDescription = "Back"
                                )
                            },
                            onClickLeadingButton = { emitEvent(UIEvent.ClickNavigationButton) },
                            loader = if (screen.isLoading) {
                                { CircularProgressIndicator() }
                            } else null,
                            error = error
                        )
                    ) {

                        // The retry timer comes from allowRetrySendTime, input is locked while
                        // loading, and each code change is sent as WriteConfirmCode.
                        ConfirmSmsCodeScreen(
                            phoneCode = screen.countryCode,
                            phoneNumber = screen.phoneNumber,
                            confirmCode = screen.confirmCode,
                            isInputLocked = screen.isLoading,
                            timerMillis = screen.allowRetrySendTime,
                            onChangeConfirmCode = { emitEvent(UIEvent.WriteConfirmCode(it)) },
                            onClickRetrySendCodeButton = { emitEvent(UIEvent.ClickResubmitCodeButton) }
                        )
                    }
                }

                else -> {}
            }

            val alertMessage = viewModel.alertDialogMessage

            // Always composed and switched by visible; with a null message it gets an empty string
            // and stays hidden.
            AlertDialog(
                data = AlertDialogUIData(
                    message = alertMessage ?: "",
                    visible = alertMessage != null
                ),
                onDismissRequest = { emitEvent(UIEvent.ClickCloseAlertDialogButton) }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class has torn down its view.
        notifyActivityBase()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists firstViewed so that onCreate can restore it.
        outState.putBoolean("first_viewed", firstViewed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to true when there are no arguments or the key is missing.
        closeable = arguments?.getBoolean("closeable", true) ?: true
        firstViewed = savedInstanceState?.getBoolean("first_viewed", true) ?: true

        // Throws ClassCastException if the host activity is not a BelreviaActivityBase.
        activity = requireActivity() as BelreviaActivityBase

        // Must run after the activity cast and before the view is created, because it fills router
        // and bindingsFactory.
        PhoneNumberConfirmUIInjector.createComponent(this).inject(this)
    }

    /**
     * ProvideWindowInsets supplies the LocalWindowInsets that Screen reads to compute the keyboard
     * padding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BelreviaTheme {
                ProvideWindowInsets {
                    Screen()
                }
            }
        }
    }

    /**
     * Hides the keyboard, releases the feature's DI component holder, then leaves the screen, all
     * inside runWhenResumed.
     */
    fun exit() {

        runWhenResumed {

            hideKeyboard()

            PhoneNumberConfirmPopupFeatureComponentHolder.release()

            val activity = requireActivity()
            // Chooses how to leave by comparing the class's simple name: in AppActivity the router
            // exits this screen; any other host activity is finished outright.
            if (activity.javaClass.simpleName == "AppActivity") {
                router.exit()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Always returns true, so back is always consumed here; when closeable is false, pressing back
     * does nothing.
     */
    override fun onBackPressed(): Boolean {
        if (closeable) emitEvent(UIEvent.ClickNavigationButton)

        return true
    }

    companion object
}
