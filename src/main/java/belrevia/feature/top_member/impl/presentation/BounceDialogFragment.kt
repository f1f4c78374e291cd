/*
 * Shows a non-cancelable, centered dialog whose whole content is a Compose tree drawn from
 * `viewState`, sized in `onStart` to 80% of the display width. The tree draws a header row, a
 * header image and a body chosen by the current `uiStatus`. Each user action is pushed into
 * `eventFlow` with `tryEmit`, and any `AlertDialogUIData` emitted on `dialogDataFlow` is shown as
 * an overlay alert. `onCreate` runs injection, which fills `bounceBinder`, before `onCreateView`
 * builds the content. `onDestroy` tears down the `BounceStoreComponent` only when `isSafeForUi()`
 * returns true.
 */
package belrevia.feature.top_member.impl.presentation

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import belrevia.core.resources.brand
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.dialogCloseButton
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.getActivityInset
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.core.utils.presentation.common.rtlMirror
import belrevia.feature.top_member.R
import belrevia.feature.top_member.impl.di.BounceStoreComponent
import belrevia.feature.top_member.impl.presentation.BounceView.Model
import belrevia.feature.top_member.impl.presentation.di.BounceUIInjector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

internal class BounceDialogFragment : DialogFragment() {

    /**
     * Assigned by the `inject(this)` call in `onCreate`, and reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var bounceBinder: BounceBinder

    /**
     * Compose snapshot state that starts at a default `Model()`. The content reads `.value` during
     * composition, so assigning a new `Model` here recomposes the dialog.
     */
    val viewState = mutableStateOf(BounceView.Model())
    /**
     * With no replay, an alert emitted before the `LaunchedEffect` collector starts is lost. The
     * one slot of extra buffer lets `tryEmit` succeed without suspending, but once that slot is
     * full a further `tryEmit` returns false and its value is dropped.
     */
    val dialogDataFlow = MutableSharedFlow<AlertDialogUIData>(extraBufferCapacity = 1)
    /**
     * Every click handler in the content emits here with `tryEmit`, so a burst of clicks faster
     * than the collector drains the single buffer slot drops the later events.
     */
    val eventFlow = MutableSharedFlow<BounceView.Event>(extraBufferCapacity = 1)

    override fun onStart() {
        super.onStart()
        // Both `!!` throw a `NullPointerException` if the fragment has no dialog or window at this
        // point, for example when it is not shown as a dialog.
        val dialog = this.dialog!!
        val window = dialog.window!!

        // The display size is read in pixels; for a display 1080 px wide, the window width becomes
        // (1080 * 0.8).toInt() = 864 px, and its height wraps the content.
        val displaySize = Point()
        @Suppress("DEPRECATION")
        window.windowManager.defaultDisplay.getSize(displaySize)
        window.setLayout(
            (displaySize.x * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Keeps the narrowed window in the middle of the screen rather than at the default
        // gravity.
        window.setGravity(Gravity.CENTER)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `requestFeature` only works before content is added to the window, which is why it is
        // done here on the freshly created dialog and not later in `onStart`.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background leaves only the Compose column's rounded background
            // visible, so its 8 dp corners are not drawn over a rectangle.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside touches do not dismiss the dialog, so closing depends on the
        // emitted events being handled.
        setCancelable(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before `onCreateView`, since `bounceBinder` is `lateinit` and is set by this
        // injection.
        BounceUIInjector.createComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The Compose content is hosted in a plain `ComposeView` returned as the fragment's view,
        // so the dialog window built in `onCreateDialog` hosts it.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            BelreviaTheme {
                val currentDensity = LocalDensity.current
                // Passed to `rtlMirror` so the back arrow flips in right-to-left layouts.
                val layoutDirection = LocalLayoutDirection.current
                val resources = LocalContext.current.resources

                val insets = getActivityInset(activity = requireActivity())
                with(currentDensity) { insets.toDp() }
                val coroutineScope = rememberCoroutineScope()
                val colors = MaterialTheme.colors
                // Snapshot of the model for this composition; `backButtonVisible` is read from it,
                // while the title and body read `viewState.value` directly.
                val state = viewState.value
                // Survives recompositions; a null value means no alert is shown.
                val dialogState = remember {
                    mutableStateOf<AlertDialogUIData?>(null)
                }

                // A `Unit` key starts the collector once per entry into composition and cancels it
                // when the content leaves. Each emission is copied into `dialogState` through
                // `map`, and `collect()` just drives the flow.
                LaunchedEffect(Unit) {
                    dialogDataFlow
                        .map { dialogState.value = it }
                        .collect()
                }

                // `fillMaxWidth` fills the window width set in `onStart`, and the vertical padding
                // applies to all the rows stacked inside.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = colors.dialogBackground,
                            shape = RoundedCornerShape(8.dp),
                        )
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The back icon plus its gap take 32 + 8 = 40 dp, and the else branch
                        // reserves the same 40 dp. The close icon side also takes 8 + 32 = 40 dp,
                        // so the weighted title stays centered either way.
                        if (state.backButtonVisible) {
                            Icon(
                                modifier = Modifier
                                    .rtlMirror(layoutDirection)
                                    .size(32.dp)
                                    .clickable {
                                        eventFlow.tryEmit(BounceView.Event.ClickBackButton)
                                    },
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null,
                                tint = colors.dialogCloseButton,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        } else {
                            Spacer(modifier = Modifier.width(32.dp + 8.dp))
                        }

                        // Only the `Congratulation` status switches to the congratulation title;
                        // every other status, including loading and errors, uses the default
                        // title.
                        val titleTextRes =
                            if (viewState.value.uiStatus is Model.UiStatus.Congratulation) {
                                R.string.bounce_congratulation_title
                            } else {
                                R.string.bounce_title
                            }

                        // `weight(1f)` gives the title all width left over after the fixed icons
                        // and spacers, and center alignment centers the text within that space.
                        Text(
                            text = stringResource(id = titleTextRes),
                            modifier = Modifier.weight(1f),
                            color = colors.textHighContrast,
                            style = LocalTextStyle.current.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                lineHeight = 21.sp,
                            ),
                        )

                        Spacer(modifier = Modifier.width(8.dp))
                        // The close icon is always shown, unlike the back icon, and emits
                        // `ClickNavigationButton` rather than dismissing the dialog directly.
                        Icon(
                            modifier = Modifier
                                .size(32.dp)
                                .clickable {
                                    eventFlow.tryEmit(BounceView.Event.ClickNavigationButton)
                                },
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = colors.dialogCloseButton,
                        )
                    }

                    // The header image takes half the column width and is centered by the column's
                    // horizontal alignment.
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.bounce_header),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.5f),
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Each status maps to one body screen, whose callbacks turn clicks into
                    // `BounceView.Event` values. The plans screen's OK button emits the same
                    // `ClickCongratulationOkButton` event as the congratulation screen.
                    when (val uiStatus = viewState.value.uiStatus) {
                        is Model.UiStatus.AlreadySubscribed -> AlreadySubscribedScreen(
                            uiData = uiStatus.uiData,
                            onClickUnsubscribeButton = {
                                eventFlow.tryEmit(BounceView.Event.ClickUnsubscribeButton)
                            },
                        )

                        is Model.UiStatus.Congratulation -> CongratulationScreen(
                            uiData = uiStatus.uiData,
                            onClickOkButton = {
                                eventFlow.tryEmit(BounceView.Event.ClickCongratulationOkButton)
                            },
                        )

                        // `InitLoading` is matched by equality rather than `is`, and it shows a 24
                        // dp spinner inside 48 dp of vertical padding in place of a body screen.
                        Model.UiStatus.InitLoading -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 48.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = colors.brand,
                                    strokeWidth = 2.dp,
                                )
                            }
                        }

                        is Model.UiStatus.InitError -> InitErrorScreen(
                            message = uiStatus.message,
                            onClickRetryButton = {
                                eventFlow.tryEmit(BounceView.Event.ClickRetryInitButton)
                            },
                        )

                        is Model.UiStatus.BouncePlanDetails -> BouncePlanDetailsScreen(
                            uiData = uiStatus.uiData,
                            onSwitchAutoRenew = {
                                eventFlow.tryEmit(BounceView.Event.SwitchAutoRenew(it))
                            },
                            onClickBounceButton = {
                                eventFlow.tryEmit(BounceView.Event.ClickBounceButton)
                            },
                            onClickBuyCoinsButton = {
                                eventFlow.tryEmit(BounceView.Event.ClickBuyCoinsButton)
                            },
                            onClickFreeCoinsButton = {
                                eventFlow.tryEmit(BounceView.Event.ClickFreeCoinsButton)
                            },
                        )

                        is Model.UiStatus.BouncePlans -> BouncePlansScreen(
                            uiData = uiStatus.uiData,
                            onClickPlan = {
                                eventFlow.tryEmit(BounceView.Event.ClickPlanItem(it))
                            },
                            onClickOkButton = {
                                eventFlow.tryEmit(BounceView.Event.ClickCongratulationOkButton)
                            },
                        )
                    }
                }

                // Drawn after the column, so the alert sits on top; dismissing it sets
                // `dialogState` to null, which removes it on the next recomposition.
                dialogState.value?.let {
                    AlertDialog(
                        data = it,
                        onDismissRequest = { dialogState.value = null },
                    )
                }
            }
        }
        return composeView
    }

    override fun onDestroy() {
        // The store component is destroyed only when `isSafeForUi()` returns true; otherwise it is
        // left alive and only `super.onDestroy()` runs.
        if (isSafeForUi()) {
            BounceStoreComponent.destroy()
        }
        super.onDestroy()
    }
}
