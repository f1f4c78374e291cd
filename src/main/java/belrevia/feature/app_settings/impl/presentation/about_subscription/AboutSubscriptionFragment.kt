/*
 * Shows the subscription details screen as a Compose view inside a fragment. In onCreate the
 * fragment injects its fields. onCreateView then builds content that reads ViewModel values from
 * stateRelay and sends user actions back with emitEvent as UIEvent values. From each state the
 * screen draws a top bar with a loading spinner, a centered formatted text with the subscription
 * title and expiry data, and at most one dialog. Nothing is hidden locally, so dismissing a dialog
 * only takes effect when a new state arrives.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.ProvideWindowInsets
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.ConfirmDialog
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.HtmlUrlText
import belrevia.core.utils.presentation.common.ScreenWrapper
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.core.utils.presentation.common.rtlMirror
import belrevia.feature.app_settings.impl.domain.about_subscription.News
import belrevia.feature.app_settings.impl.presentation.about_subscription.di.AboutSubscriptionUIInjector
import javax.inject.Inject

class AboutSubscriptionFragment :
    ComposeObservableSourceFragment<UIEvent, ViewModel, News>() {

    /**
     * Being lateinit, reading this before the inject call in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bindingsFactory: BindingsFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onCreateView, which the fragment
        // lifecycle calls later, so injected fields are set before any content is built.
        AboutSubscriptionUIInjector.buildComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BelreviaTheme {
                ProvideWindowInsets {
                    // Read once per composition so the back arrow can be mirrored for
                    // right-to-left layouts.
                    val layoutDirection = LocalLayoutDirection.current
                    // Until stateRelay emits, the screen draws a default ViewModel(). Each later
                    // emission recomposes everything that reads data.value.
                    val data = stateRelay.subscribeAsState(ViewModel())
                    // This state starts as null and is kept across recompositions by remember. It
                    // is passed to ScreenWrapper, and nothing in this file sets it.
                    val errorTitle = remember { mutableStateOf<String?>(null) }
                    ScreenWrapper(
                        modifier = Modifier,
                        screenWrapperData = ScreenWrapperData(
                            title = stringResource(R.string.about_subscription_title),
                            navigationIcon = {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = null,
                                    modifier = Modifier.rtlMirror(layoutDirection),
                                    tint = colorResource(R.color.D)
                                )
                            },
                            onClickNavigationButton = { emitEvent(UIEvent.ClickNavigationButton) },
                            actions = {
                                if (data.value.loading) {
                                    // The top bar shows this spinner only while loading is true.
                                    // Because showProgress is false, this action slot is the
                                    // screen's only progress indicator.
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(24.dp),
                                        strokeWidth = 2.dp,
                                        color = colorResource(R.color.D),
                                    )
                                }
                            },
                            showProgress = false,
                            errorTitle = errorTitle
                        )
                    ) {
                        // Every link in the formatted text emits the same unsubscribe event,
                        // whatever its URL. The subscription title and expiry data fill the
                        // placeholders of R.string.about_subscription_text in that order.
                        HtmlUrlText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 24.dp),
                            text = stringResource(
                                id = R.string.about_subscription_text,
                                data.value.subscriptionTitle,
                                data.value.expiryData
                            ),
                            style = TextStyle(
                                color = colorResource(R.color.I),
                                fontSize = 15.sp,
                                textAlign = TextAlign.Center
                            ),
                            onClickUrl = {
                                emitEvent(UIEvent.ClickUnsubscribeButton)
                            }
                        )
                    }
                    // A dialog stays visible for as long as the state holds one. A null dialog, or
                    // any kind not matched below, draws nothing. The click callbacks only emit
                    // events, so a dialog closes only when a new state arrives without it.
                    when (val dialog = data.value.dialog) {
                        is ViewModel.Dialog.AlertDialog -> {
                            // The visible flag is always true here, because whether to show the
                            // dialog is decided by the state. Any dismiss request is reported as
                            // the OK button event.
                            AlertDialog(
                                data = AlertDialogUIData(
                                    message = dialog.message,
                                    visible = true
                                ),
                                onDismissRequest = { emitEvent(UIEvent.ClickDialogOkButton) }
                            )
                        }
                        is ViewModel.Dialog.ConfirmDialog -> {
                            // Cancel and confirm send separate events, so whatever handles them
                            // can tell the two choices apart.
                            ConfirmDialog(
                                message = dialog.message,
                                onDismiss = { emitEvent(UIEvent.ClickDialogCancelButton) },
                                onConfirm = { emitEvent(UIEvent.ClickDialogConfirmButton) }
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The component is built only when isFragmentActive returns true. Unlike in onCreate, no
        // fields are injected from the component built here.
        if (isFragmentActive()) {
            AboutSubscriptionUIInjector.buildComponent(this)
        }
    }
}
