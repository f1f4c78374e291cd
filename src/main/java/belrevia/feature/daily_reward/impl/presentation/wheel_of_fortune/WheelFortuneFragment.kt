/*
 * Shows the wheel-of-fortune reward screen as a Compose view inside a fragment. The composed UI
 * draws everything from modelState and reports each user action by emitting a
 * WheelFortuneView.Event into events. Neither field is written to or collected in this class, so
 * the objects set up by the injector in onCreate must feed and consume them. The fragment hides
 * the activity's home indicator on attach and on each resume and shows it again on pause. When the
 * view is destroyed, it releases WheelFortuneStoreComponent if isSafeForUi() allows.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import belrevia.core.resources.brand
import belrevia.core.resources.toolbarIcon
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.SlideWarning
import belrevia.core.utils.presentation.common.getActivityInset
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.core.utils.presentation.common.toolbar
import belrevia.feature.daily_reward.R
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneStoreComponent
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di.WheelFortuneUIInjector
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem
import kotlinx.coroutines.flow.MutableSharedFlow

class WheelFortuneFragment : BaseFragment() {
    /**
     * Not assigned anywhere in this class, so it relies on the inject call in onCreate; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binder: WheelFortuneBinder
    /**
     * Compose state that holds the whole screen model; any composable that reads .value inside
     * setContent recomposes when a new Model is assigned. It starts from the default Model().
     */
    val modelState = mutableStateOf(WheelFortuneView.Model())
    /**
     * With the default SUSPEND overflow and no replay, tryEmit never blocks. One event can wait in
     * the buffer while a collector is busy, and a second emit before collection returns false and
     * is dropped. If there is no subscriber, the event is discarded.
     */
    val events =
        MutableSharedFlow<WheelFortuneView.Event>(extraBufferCapacity = 1)
    /**
     * Only assigned during the first composition of the content, so touching it earlier throws.
     * remember hands back the same MutableState on every recomposition, so later reassignments
     * store the same object.
     */
    lateinit var warningMessage: MutableState<String?>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BelreviaActivityBase)?.disableHomeIndicator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView, so the injected fields exist before any UI is
        // composed.
        WheelFortuneUIInjector.create(this).inject(fragment = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                warningMessage = remember {
                    mutableStateOf(
                        null
                    )
                }
                BelreviaTheme {
                    val colors = MaterialTheme.colors
                    val density = LocalDensity.current

                    // Top inset of the activity, in dp
                    val statusBarHeightDp = with(density) {
                        // The inset is converted to dp using the current density. For example, 72
                        // px at density 3.0 gives 24.dp. The same value sets the spacer height and
                        // the warning's offset, so the two line up.
                        requireActivity().getActivityInset().toDp()
                    }

                    Box(modifier = Modifier.fillMaxSize()) {
                        // A zIndex of 0.99f draws the warning above its sibling Column, which has
                        // the default zIndex of 0, inside the same Box. It receives the remembered
                        // state itself, not its current value.
                        SlideWarning(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .zIndex(0.99f),
                            offset = statusBarHeightDp,
                            message = warningMessage
                        )

                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // 1) Spacer covering the top inset
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(statusBarHeightDp)
                                    .background(color = colors.background)
                            )

                            // 2) Toolbar and content below the spacer
                            toolbar(
                                title = stringResource(R.string.wheel_fortune_title),
                                navigationIcon = {
                                    Icon(
                                        imageVector = Icons.Filled.Close,
                                        contentDescription = null,
                                        modifier = Modifier.clickable {
                                            // The Boolean result of tryEmit is ignored, so a click
                                            // made while the one-slot buffer is full is silently
                                            // lost.
                                            events.tryEmit(WheelFortuneView.Event.ClickNavigationButton)
                                        },
                                        tint = colors.toolbarIcon
                                    )
                                }
                            )

                            // Reading modelState.value inside composition subscribes this Column
                            // to model changes.
                            val model = modelState.value

                            val initStatus = model.initStatus
                            // Error and Loading are compared by equality, while Success is matched
                            // by type because it carries the wheel items. An Error status shows
                            // nothing below the toolbar. Loading shows a centred 24dp spinner.
                            // Success shows the wheel, and any other status leaves the area empty.
                            when {
                                initStatus == WheelFortuneView.Model.InitStatus.Error -> {}

                                initStatus == WheelFortuneView.Model.InitStatus.Loading -> {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.width(24.dp).height(24.dp),
                                            color = colors.brand
                                        )
                                    }
                                }

                                initStatus is WheelFortuneView.Model.InitStatus.Success -> {
                                    // The arguments are positional, so their order must match the
                                    // parameter order of WheelOfFortuneScreen. The three trailing
                                    // lambdas emit, in order, the spin click, the end of the wheel
                                    // animation and the double-reward click.
                                    WheelOfFortuneScreen(
                                        model.spinsLeft,
                                        model.buySpinPrice,
                                        model.bonusValue,
                                        model.timeLeftMillis,
                                        initStatus.items,
                                        model.spinButtonType,
                                        model.abonementExtraLabelType,
                                        model.abonementExtraLabelRes,
                                        model.spinStatus,
                                        model.prizeItemId,
                                        model.isSpinButtonEnabled,
                                        { events.tryEmit(WheelFortuneView.Event.ClickSpinButton) },
                                        { events.tryEmit(WheelFortuneView.Event.EndWheelSpin) },
                                        { events.tryEmit(WheelFortuneView.Event.ClickDoubleRewardButton) }
                                    )
                                }
                                else -> {}
                            }
                        }
                    }

                    // The pair is composed after the Box, so the reward sheet draws above the
                    // wheel. first is the spin result, which supplies the message and rewardValue.
                    // second is the reward item, whose type chooses the sheet. Types other than
                    // Coins and Spins show no sheet.
                    val rewardResult = modelState.value.rewardResult
                    if (rewardResult != null) {
                        val wheelFortuneRewardItem = rewardResult.second
                        val spinResult = rewardResult.first
                        when (wheelFortuneRewardItem.type) {
                            WheelFortuneRewardItem.Type.Coins -> {
                                // The coin amount and bonus text come from separate model fields,
                                // rewardCoins and rewardBonusRes, not from spinResult. Only the
                                // message comes from the spin result.
                                WheelFortuneCoinsRewardBottomSheet(
                                    spinResult.message,
                                    modelState.value.rewardCoins,
                                    modelState.value.rewardBonusRes,
                                    { events.tryEmit(WheelFortuneView.Event.ClickGetRewardButton) }
                                )
                            }

                            WheelFortuneRewardItem.Type.Spins -> {
                                // Both sheets send the same ClickGetRewardButton event, so
                                // whatever handles the event cannot tell from it which sheet was
                                // tapped.
                                WheelFortuneSpinRewardBottomSheet(
                                    spinResult.rewardValue,
                                    spinResult.message,
                                    { events.tryEmit(WheelFortuneView.Event.ClickGetRewardButton) }
                                )
                            }

                            else -> {}
                        }
                    }

                    // The dialog stays in composition for as long as alertDialogData is non-null.
                    // Its callback only emits ClickClearAlertMessageButton, so the dialog closes
                    // only once the model's data is cleared.
                    modelState.value.alertDialogData?.let {
                        AlertDialog(
                            data = it,
                            { events.tryEmit(WheelFortuneView.Event.ClickClearAlertMessageButton) }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The store component is released only when isSafeForUi() returns true; otherwise it is
        // kept. The release happens before super.onDestroyView().
        if (isSafeForUi()) {
            WheelFortuneStoreComponent.release()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // The home indicator is disabled on every resume and re-enabled on pause, so it stays
        // hidden while this screen is shown.
        super.onResume()
        (activity as? BelreviaActivityBase)?.disableHomeIndicator()
    }

    override fun onPause() {
        (activity as? BelreviaActivityBase)?.enableHomeIndicator()
        super.onPause()
    }
}
