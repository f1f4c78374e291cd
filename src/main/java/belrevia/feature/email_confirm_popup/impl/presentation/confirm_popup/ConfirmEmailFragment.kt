/*
 * Shows an email confirmation popup built with Compose inside a fragment, moving between an
 * email-entry step and a verification-code step according to ViewModel.screen. State arrives from
 * viewModelSource as an RxJava stream and is read through subscribeAsState, so each emission
 * recomposes the UI. User actions leave through emitEvent as UIEvent values. One-shot News items
 * from eventRelay are collected in a DisposableEffect and written into a remembered message that
 * ScreenWrapper shows as its error. onCreate builds the component and injects fields before
 * onCreateView runs, and onDestroyView may clear the feature component holder.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.PopupView
import belrevia.core.utils.presentation.common.ScreenWrapper
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.core.utils.statusBarHeight
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureComponentHolder
import belrevia.feature.email_confirm_popup.impl.domain.News
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di.ConfirmEmailUIInjector
import javax.inject.Inject

/**
 * Parameterised with UIEvent for outgoing actions, ViewModel for rendered state and News for
 * one-shot messages; the base class supplies viewModelSource, eventRelay and emitEvent used below.
 */
class ConfirmEmailFragment :
    ComposeObservableSourceFragment<UIEvent, ViewModel, News>(),
    PopupView {

    /**
     * Filled only by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var bindingsFactory: BindingsFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onCreateView, so every injected field is set by the
        // time the view is built.
        ConfirmEmailUIInjector.createComponent(fragment = this).inject(fragment = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is a single ComposeView with no XML layout, so all UI changes are
        // driven by state and recomposition.
        val view = ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    ProvideWindowInsets {
                        // The keyboard inset comes from the window insets in pixels and is
                        // converted to dp with the current density; only the email step applies
                        // it, as bottom padding.
                        val imeBottomPadding = with(receiver = LocalDensity.current) {
                            LocalWindowInsets.current.ime.bottom.toDp()
                        }

                        // Until the source first emits, a default ViewModel() is rendered, so the
                        // first frame shows whatever screen and fields that default holds; the
                        // subscription ends when this content leaves composition.
                        val stateValue = this@ConfirmEmailFragment.viewModelSource.subscribeAsState(initial = ViewModel())
                        // Kept across recompositions but not across a new view; it starts as null,
                        // which gives ScreenWrapper no error message.
                        val newsMessage: MutableState<String?> = remember { mutableStateOf(null) }
                        // These when expressions cover both screens without an else branch, so
                        // adding a Screen value makes each of them fail to compile until it is
                        // handled.
                        val title: String = stringResource(
                            id = when (stateValue.value.screen) {
                                ViewModel.Screen.EnterEmail -> R.string.v
                                ViewModel.Screen.EnterVerifyCode -> R.string.u
                            }
                        )

                        // The left icon and its click stay paired: the email step shows Close and
                        // the code step shows ArrowBack.
                        ScreenWrapper(
                            Modifier,
                            screenWrapperData = ScreenWrapperData(
                                title = title,
                                actionBarLeftIcon = {
                                    Icon(
                                        imageVector = when (stateValue.value.screen) {
                                            ViewModel.Screen.EnterEmail -> Icons.Filled.Close
                                            ViewModel.Screen.EnterVerifyCode -> Icons.Filled.ArrowBack
                                        },
                                        contentDescription = null,
                                        tint = colorResource(id = R.color.D)
                                    )
                                },
                                onClickActionBarLeftButton = {
                                    when (stateValue.value.screen) {
                                        // On the first step the left button closes the popup,
                                        // while on the code step it sends a back event instead.
                                        ViewModel.Screen.EnterEmail -> emitEvent(UIEvent.ClickCloseButton)

                                        ViewModel.Screen.EnterVerifyCode -> emitEvent(UIEvent.ClickBackButton)
                                    }
                                },
                                actionBarRightContent = {
                                    if (stateValue.value.isLoading) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(24.dp),
                                            color = colorResource(id = R.color.D),
                                            strokeWidth = 2.dp
                                        )
                                    } else {
                                        // Only the code step has a right-hand close button,
                                        // because on the email step the left button already
                                        // closes.
                                        when (stateValue.value.screen) {
                                            is ViewModel.Screen.EnterVerifyCode -> Icon(
                                                modifier = Modifier.clickable {
                                                    // Emits the same close event as the left button on
                                                    // the email step, so closing behaves the same from
                                                    // either step.
                                                    emitEvent(UIEvent.ClickCloseButton)
                                                },
                                                imageVector = Icons.Filled.Close,
                                                contentDescription = null,
                                                tint = colorResource(id = R.color.D)
                                            )

                                            else -> Unit
                                        }
                                    }
                                },
                                showProgress = false,
                                errorMessage = newsMessage
                            )
                        ) {
                            // Fixed 16dp gap between the action bar and whichever step is shown.
                            Spacer(modifier = Modifier.height(16.dp))

                            when (stateValue.value.screen) {
                                // The email field's enabled state for the send button comes from
                                // confirmEmailButtonEnable, and the send tap only emits
                                // ClickConfirmEmailButton; validation happens wherever that state
                                // is produced.
                                ViewModel.Screen.EnterEmail -> EnterEmailScreen(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            top = statusBarHeight().value,
                                            bottom = imeBottomPadding
                                        ),
                                    enterEmailAdvice = stateValue.value.enterEmailAdvice,
                                    email = stateValue.value.email,
                                    isError = stateValue.value.emailError,
                                    isEmailValid = stateValue.value.confirmEmailButtonEnable,
                                    isLoading = stateValue.value.isLoading,
                                    emailChange = {
                                        emitEvent(UIEvent.ChangeEmailTextField(email = it))
                                    },
                                    sendCodeAction = {
                                        emitEvent(UIEvent.ClickConfirmEmailButton)
                                    }
                                )

                                // The code screen gets no keyboard padding and no submit callback;
                                // each edit is emitted as ChangeConfirmCodeField and nothing else
                                // is sent from here.
                                ViewModel.Screen.EnterVerifyCode -> EnterCodeScreen(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = statusBarHeight().value),
                                    email = stateValue.value.email,
                                    confirmCode = stateValue.value.verifyCode,
                                    onChangeConfirmCode = {
                                        emitEvent(UIEvent.ChangeConfirmCodeField(code = it))
                                    },
                                    isLoading = stateValue.value.isLoading
                                )
                            }
                        }

                        // The dialog is visible exactly when alertDialogMessage is non-null;
                        // orEmpty() gives it an empty string while hidden, and dismissing emits
                        // ClickCloseAlertDialogButton.
                        AlertDialog(
                            data = AlertDialogUIData(
                                message = stateValue.value.alertDialogMessage.orEmpty(),
                                visible = stateValue.value.alertDialogMessage != null
                            ),
                            onDismissRequest = {
                                emitEvent(UIEvent.ClickCloseAlertDialogButton)
                            }
                        )

                        // Keyed on eventRelay, so it subscribes once when this content enters
                        // composition and subscribes again only if a different relay instance is
                        // supplied.
                        DisposableEffect(this@ConfirmEmailFragment.eventRelay) {
                            val disposable = this@ConfirmEmailFragment.eventRelay.subscribe { news ->
                                when (news) {
                                    is News.EmailError -> {
                                        // EmailError and CheckCodeError both write into the same
                                        // message, so the newer news replaces the older one.
                                        newsMessage.value = news.message
                                    }

                                    is News.CheckCodeError -> {
                                        newsMessage.value = news.message
                                    }
                                }
                            }

                            onDispose {
                                // Disposing when this content leaves composition stops news from
                                // being written into state that is no longer shown.
                                disposable.dispose()
                            }
                        }
                    }
                }
            }
        }

        return view
    }

    /**
     * Clearing happens after super.onDestroyView() and only when isFragmentActive() returns true;
     * otherwise the holder keeps its component when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isFragmentActive()) {
            ConfirmEmailFeatureComponentHolder.clear()
        }
    }
}
