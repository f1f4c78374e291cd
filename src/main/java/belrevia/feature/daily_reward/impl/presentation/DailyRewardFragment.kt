/*
 * Hosts the daily reward screen in Compose. onCreate fetches the host's dependencies from the
 * context, builds the component, and builds the store by calling the module directly. onDestroy
 * disposes that store, and onCreateView only sets the content. Screen collects states for drawing
 * and labels for navigation and toasts. It shows a bottom sheet while the state holds
 * rewarded-notify data, and it marks each reward as Taken, Current or Disabled. Every user action
 * goes back to the store as an intent.
 */
package belrevia.feature.daily_reward.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.Toolbar
import belrevia.core.utils.presentation.common.composables.NetworkError
import belrevia.feature.daily_reward.R
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.daily_reward.api.domain.DailyRewardStore
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.State.DailyRewardState
import belrevia.feature.daily_reward.impl.di.DailyRewardComponent
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies
import belrevia.feature.daily_reward.impl.di.DailyRewardModule

/**
 * The daily reward screen: seven days of coins, the countdown to the next one and the claim
 * button. The store lives as long as this fragment.
 */
class DailyRewardFragment : BaseFragment() {

    /**
     * Both are set in onCreate. Screen reads them, so the composition relies on onCreate having
     * run first.
     */
    private lateinit var store: DailyRewardStore
    private lateinit var router: DailyRewardRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the returned object is null or is not a DailyRewardDependencies.
        val dependencies = requireContext()
            .getContextDependencies()
            .getDependencies(DailyRewardDependencies::class.java) as DailyRewardDependencies
        val component = DailyRewardComponent.create(dependencies)
        router = component.dailyRewardRouter()
        // Called directly, not kept in a StoreComponent, so each onCreate builds a new store whose
        // state starts over.
        store = DailyRewardModule().provideDailyRewardStore(
            component.dispatchersProvider(),
            component.freeCoinsRepository(),
            component.globalNewsDataSource(),
            component.myProfileDataSource(),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    Screen()
                }
            }
        }

    override fun onDestroy() {
        // Disposes the store built in onCreate, stopping its work before the fragment goes away.
        store.dispose()
        super.onDestroy()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun Screen() {
        // Starts from store.state, so the first frame shows the current state before the states
        // flow emits.
        val state by store.states.collectAsState(initial = store.state)
        // Starts hidden. Only the effect keyed on rewardedNotifyData opens or closes it.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

        // Keyed on Unit, so labels are collected once for as long as Screen stays composed, and
        // the collection ends with it.
        LaunchedEffect(Unit) {
            store.labels.collect { label ->
                when (label) {
                    // Rewarded does nothing here; the sheet is driven by state.rewardedNotifyData
                    // instead. Leaving the screen happens only when the NavigationBack label
                    // arrives.
                    DailyRewardStore.Label.NavigationBack -> router.close()
                    DailyRewardStore.Label.NavigationExtraCoins -> router.openAbonement()
                    is DailyRewardStore.Label.Rewarded -> Unit
                    is DailyRewardStore.Label.ServiceError ->
                        Toast.makeText(requireContext(), label.message, Toast.LENGTH_LONG).show()
                    // A service error shows the message the store supplies. A network error always
                    // shows the same string resource.
                    DailyRewardStore.Label.NetworkError ->
                        Toast.makeText(requireContext(), R.string.daily_reward_network_error, Toast.LENGTH_LONG).show()
                }
            }
        }
        // The sheet follows the notify data: shown while there is one, and closing it hides it.
        LaunchedEffect(state.rewardedNotifyData) {
            // show and hide suspend until the sheet settles. A new key cancels the running effect,
            // so the sheet ends on the latest value.
            if (state.rewardedNotifyData != null) sheetState.show() else sheetState.hide()
        }

        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                val notify = state.rewardedNotifyData
                if (notify != null) {
                    // Tapping OK sends an intent and does not close the sheet. The sheet hides
                    // only after the store's state drops the notify data.
                    RewardBottomSheetContent(
                        rewardBottomSheetContentUi = RewardBottomSheetContentUi(
                            title = stringResource(R.string.reward_title),
                            message = notify.message,
                            balance = notify.inWalletCoins.toString(),
                        ),
                        okButtonClick = { store.accept(DailyRewardStore.Intent.HideRewardedNotify) }
                    )
                } else {
                    // A small box keeps the sheet's content non-empty while there is no notify
                    // data.
                    Box(Modifier.padding(1.dp))
                }
            }
        ) {
            Column(Modifier.fillMaxSize()) {
                // Back in the toolbar sends Exit to the store and does not call the router itself.
                Toolbar(
                    title = stringResource(R.string.daily_reward_title),
                    onNavigationClick = { store.accept(DailyRewardStore.Intent.Exit) }
                )
                // Loading and Error fill the area below the toolbar, and only Success draws the
                // rewards. The when lists every case, so a new DailyRewardState must be handled
                // here.
                when (val rewardState = state.dailyRewardState) {
                    DailyRewardState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                    DailyRewardState.Error -> NetworkError(modifier = Modifier.fillMaxSize())
                    is DailyRewardState.Success -> {
                        val rewards = rewardState.dailyRewards.rewards
                        // indexOfFirst finds the first day not yet taken, or gives -1 when every
                        // day is taken, in which case no item is Current. For taken flags true,
                        // true, false, false, currentIndex is 2: the first two items are Taken,
                        // the third is Current and the fourth is Disabled.
                        val currentIndex = rewards.indexOfFirst { !it.taken }
                        DailyRewardScreen(
                            modifier = Modifier.fillMaxSize(),
                            description = stringResource(R.string.daily_reward_description),
                            items = rewards.mapIndexed { index, item ->
                                RewardItemUIData(
                                    iconResId = R.drawable.ic_coin,
                                    coins = item.coins,
                                    day = item.day,
                                    status = when {
                                        // Taken is tested first, so an item is Current only when
                                        // it is untaken and its index is currentIndex.
                                        item.taken -> RewardItemUIData.Status.Taken
                                        index == currentIndex -> RewardItemUIData.Status.Current
                                        else -> RewardItemUIData.Status.Disabled
                                    }
                                )
                            },
                            extraCoinsBonus = when (state.subscriptionsOption) {
                                // The when has no else, so every SubscriptionsOption needs a
                                // branch. PaidClose shows the Need label, whose click sends
                                // GetExtraCoins; PaidOpen shows the Already label; Free shows no
                                // label.
                                SubscriptionsOption.PaidClose ->
                                    ExtraCoinsBonus.Need(stringResource(R.string.daily_reward_extra_coins_need))
                                SubscriptionsOption.PaidOpen -> ExtraCoinsBonus.Already(stringResource(R.string.daily_reward_extra_coins_already))
                                SubscriptionsOption.Free -> ExtraCoinsBonus.None
                            },
                            timerMillis = rewardState.nextRewardTime,
                            coinsCount = rewardState.dailyRewards.coins,
                            clickGetRewardButton = { store.accept(DailyRewardStore.Intent.GetDailyReward) },
                            extraCoinsLabelClick = { store.accept(DailyRewardStore.Intent.GetExtraCoins) },
                        )
                    }
                }
            }
        }
    }
}
