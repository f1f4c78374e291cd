/*
 * Shows the about-member account screen as Compose content inside a Fragment's view. onCreate
 * injects the fragment, and that brings in a BindingsFactory whose bindings feed feature state and
 * news to the fragment and pass its UIEvents to the feature. The composition reads ViewModel
 * snapshots through observeViewModel and renders a list of action rows. Clicks become UIEvents via
 * emitEvent. At most one dialog is shown, chosen from screenState.dialog. One-shot News values,
 * such as a copied user id or a deleted profile, arrive through observeEvents inside a
 * DisposableEffect and trigger clipboard, haptic and toast side effects.
 */
package belrevia.feature.app_settings.impl.presentation.about_member

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import belrevia.core.utils.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ViewWindowInsetObserver
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.ConfirmDialog
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.appClickable
import belrevia.core.utils.presentation.common.rtlMirror
import belrevia.core.utils.presentation.common.ScreenWrapper
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.composables.ListItemArrow
import belrevia.core.utils.presentation.common.composables.ListItemSwitch
import belrevia.feature.app_settings.impl.domain.about_member.News
import belrevia.feature.app_settings.impl.presentation.about_member.di.AboutMemberUIInjector
import javax.inject.Inject

@Composable
private fun Line(modifier: Modifier = Modifier) {
    // Converting 1 px to dp through the current density makes the divider exactly one physical
    // pixel tall on any screen, e.g. at density 3.0 the height is about 0.333 dp, which renders as
    // 1 px.
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(with(density) { 1.toDp() })
            .background(colorResource(R.color.v))
    )
}

/**
 * Typed on UIEvent as the outgoing user actions, ViewModel as the rendered state and News as the
 * one-shot events from the feature.
 */
class AboutMemberFragment : ComposeObservableSourceFragment<UIEvent, ViewModel, News>() {

    /**
     * Injecting this hands the fragment a BindingsFactory; constructing one runs its init, which
     * sets up the bindings between this fragment and the feature.
     */
    @Inject
    lateinit var bindingsFactory: BindingsFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, after super.onCreate and before onCreateView, so the bindings
        // exist before the Compose content starts observing.
        AboutMemberUIInjector
            .createComponent(this)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // requireContext throws if the fragment is not attached; onCreateView runs only while it
        // is attached, so this call has a context.
        return ComposeView(requireContext()).apply {

            // With consumeWindowInsets = false, insets keep reaching other views; the observed
            // insets are provided below through LocalWindowInsets for descendant composables.
            val windowInsetObserver = ViewWindowInsetObserver(this)
                .start(consumeWindowInsets = false)

            setContent {
                BelreviaTheme {

                    CompositionLocalProvider(LocalWindowInsets provides windowInsetObserver) {

                        // These CompositionLocals are read here, inside composition, because the
                        // news callback further down runs outside composition, where
                        // CompositionLocals cannot be read.
                        val context = LocalContext.current
                        val direction = LocalLayoutDirection.current
                        val clipboardManager = LocalClipboardManager.current
                        val haptic = LocalHapticFeedback.current
                        // ViewModel() is the initial value, so the first frame renders a default
                        // model before the first state arrives; each later emission recomposes
                        // through the delegate.
                        val screenState by observeViewModel().subscribeAsState(ViewModel())

                        ScreenWrapper(
                            modifier = Modifier,
                            screenWrapperData = ScreenWrapperData(
                                title = stringResource(R.string.z0),
                                leadingIcon = {
                                    Icon(
                                        imageVector = Icons.Filled.ArrowBack,
                                        contentDescription = null,
                                        modifier = Modifier.rtlMirror(direction),
                                        tint = colorResource(R.color.D)
                                    )
                                },
                                leadingAction = { emitEvent(UIEvent.ClickNavigationButton) },
                                trailingComposable = {
                                    if (screenState.loading) {
                                        // The trailing slot shows a spinner only while loading and
                                        // stays empty otherwise.
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(24.dp),
                                            color = colorResource(R.color.D),
                                            strokeWidth = 2.dp
                                        )
                                    }
                                }
                            )
                        ) {
                            // Rows are stacked top-down on the screen background. The first
                            // divider spans the full width, the inner ones are inset 16dp from the
                            // start and a final full-width divider closes the list.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = colorResource(R.color.k)),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The label keeps the text's default color and only the id gets
                                // the accent color; the leading space separates them, e.g. userId
                                // "abc" renders as the label followed by " abc".
                                buildAnnotatedString {
                                    append(stringResource(R.string.E0))
                                    withStyle(SpanStyle(color = colorResource(R.color.n))) {
                                        append(" ${screenState.userId}")
                                    }
                                }.also { userIdString ->
                                    Text(
                                        text = userIdString,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 24.dp)
                                            .appClickable {
                                                // The click only reports the intent; the copy itself
                                                // happens when the feature answers with
                                                // News.CopyUserId, handled in the effect below.
                                                emitEvent(UIEvent.ClickUserIdTitle)
                                            },
                                        fontSize = 15.sp,
                                        textAlign = TextAlign.Start,
                                        color = colorResource(R.color.I)
                                    )
                                }
                                Line()
                                // Every row takes enabled = !loading, so taps are ignored while an
                                // operation is in progress.
                                ListItemArrow(
                                    title = stringResource(R.string.j0),
                                    enabled = !screenState.loading,
                                    onClick = {
                                        emitEvent(UIEvent.ClickRecoveryPurchasesButton)
                                    }
                                )
                                Line(modifier = Modifier.padding(start = 16.dp))
                                ListItemArrow(
                                    title = stringResource(R.string.w),
                                    enabled = !screenState.loading,
                                    onClick = {
                                        emitEvent(UIEvent.ClickCouponsButton)
                                    }
                                )
                                Line(modifier = Modifier.padding(start = 16.dp))

                                // A null assist hides both the switch and its divider; true or
                                // false sets the switch position.
                                screenState.assist?.let { isAssisted ->

                                    ListItemSwitch(
                                        title = stringResource(R.string.M0),
                                        enabled = !screenState.loading,
                                        checked = isAssisted,
                                        onCheckedChange = { checked ->
                                            emitEvent(UIEvent.SwitchAssistButton(checked = checked))
                                        }
                                    )
                                    // This divider sits inside the let block, so it disappears
                                    // together with the switch and the list never shows two
                                    // dividers in a row.
                                    Line(modifier = Modifier.padding(start = 16.dp))
                                }

                                // When the subscription row below is hidden, this row is followed
                                // directly by the closing full-width divider.
                                ListItemArrow(
                                    title = stringResource(R.string.y),
                                    enabled = !screenState.loading,
                                    onClick = {
                                        emitEvent(UIEvent.ClickDeleteProfileButton)
                                    }
                                )
                                // The subscription row and the divider above it appear only when
                                // the flag is true.
                                if (screenState.aboutSubscriptionItemVisible) {
                                    Line(modifier = Modifier.padding(start = 16.dp))
                                    ListItemArrow(
                                        title = stringResource(R.string.L0),
                                        enabled = !screenState.loading,
                                        onClick = {
                                            emitEvent(UIEvent.ClickAboutSubscriptionButton)
                                        }
                                    )
                                }
                                Line()
                            }
                        }

                        // dialog is a single value, so at most one dialog shows at a time; null or
                        // any other type shows none.
                        when (val dialog = screenState.dialog) {

                            is ViewModel.Dialogs.AlertDialog -> {
                                // visible is always true because the dialog's presence in state
                                // decides visibility; dismissing emits an event so the feature can
                                // clear it.
                                AlertDialog(
                                    data = AlertDialogUIData(visible = true, message = dialog.message),
                                    onDismissRequest = {
                                        emitEvent(UIEvent.ClickCloseAlertDialogButton)
                                    }
                                )
                            }

                            is ViewModel.Dialogs.ConfirmDeleteProfileDialog -> {
                                // Cancel and confirm each emit their own event; whether the dialog
                                // closes depends on the next state from the feature.
                                ConfirmDialog(
                                    message = dialog.message,
                                    onDismiss = {
                                        emitEvent(UIEvent.ClickCancelDeleteProfileButton)
                                    },
                                    onConfirm = {
                                        emitEvent(UIEvent.ClickConfirmDeleteProfileButton)
                                    }
                                )
                            }

                            else -> {}

                        }

                        // Keyed on Unit, the subscription is made once when this enters
                        // composition and disposed when it leaves, so news is not handled twice or
                        // after the view is gone.
                        DisposableEffect(key1 = Unit) {
                            // Side effects run in doOnNext; subscribe() just starts the stream,
                            // and the returned Disposable is kept for onDispose.
                            val disposable = observeEvents().doOnNext {
                                when (it) {
                                    is News.CopyUserId -> {
                                        // The id is copied from the news payload, not from screen
                                        // state, so the copied value is what the feature sent.
                                        clipboardManager.setText(buildAnnotatedString {
                                            append(it.userId)
                                        })
                                        // A long-press haptic and a short toast confirm the copy
                                        // to the user.
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        Toast.makeText(
                                            context,
                                            R.string.F0,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    // Successful profile deletion shows a long toast; other news
                                    // types are ignored here.
                                    News.DeleteProfileSuccess -> {
                                        Toast.makeText(
                                            context,
                                            R.string.x,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    else -> {}
                                }
                            }.subscribe()
                            onDispose {
                                // Disposing stops news delivery once the composition is removed,
                                // which keeps the captured context from being used afterwards.
                                disposable.dispose()
                            }
                        }

                    }

                }

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The component is created again only when isFragmentActive() holds. Nothing is
        // injected here.
        if (isFragmentActive()) {
            AboutMemberUIInjector.createComponent(this)
        }
    }
}
