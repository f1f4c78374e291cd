/*
 * Defines the MVIKotlin store contract for the daily reward feature: the Intents callers send, the
 * State to render, one-shot Labels for navigation and messages, and internal Actions. The nested
 * bootstrapper produces those Actions. Once init receives a consumer, it collects
 * subscription-change news and free coins results on the IO dispatcher and hands each one to the
 * consumer on the main dispatcher. Collection continues until dispose cancels its job.
 */
package belrevia.feature.daily_reward.api.domain

import android.util.Log
import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

interface DailyRewardStore :
    Store<DailyRewardStore.Intent, DailyRewardStore.State, DailyRewardStore.Label> {

    sealed class Intent {
        data object GetExtraCoins : Intent()
        data object GetDailyReward : Intent()
        data object HideRewardedNotify : Intent()
        data object Exit : Intent()
    }

    /**
     * The defaults describe the first render: reward data still Loading, the reward not taken, no
     * notification shown and no loading flag set.
     */
    data class State(
        val gender: Gender = Gender.Female,
        val subscriptionsOption: SubscriptionsOption = SubscriptionsOption.PaidClose,
        val dailyRewardState: DailyRewardState = DailyRewardState.Loading,
        val rewardIsTaken: Boolean = false,
        val rewardedNotifyData: RewardedNotifyData? = null,
        val isLoading: Boolean = false
    ) {
        sealed class DailyRewardState {
            object Loading : DailyRewardState()
            data class Success(
                val dailyRewards: FreeCoinsPayway.DailyRewards,
                val nextRewardTime: Long
            ) : DailyRewardState()

            object Error : DailyRewardState()
        }

        class RewardedNotifyData(
            val message: String,
            val isLastReward: Boolean,
            val inWalletCoins: Int
        )
    }

    sealed class Label {
        object NavigationBack : Label()
        object NavigationExtraCoins : Label()

        /**
         * The private constructor stops code outside Rewarded from creating this label directly.
         */
        data class Rewarded private constructor(val message: String, val balance: Int) : Label()
        data class ServiceError(val title: String, val message: String) : Label()
        object NetworkError : Label()
    }

    /**
     * Unlike Intents, which callers send through Store.accept, these Actions are produced by the
     * bootstrapper below.
     */
    sealed class Action {
        data class GlobalNewsReceive(val event: GlobalNewsDataSource.GlobalNews) : Action()
        /**
         * The ApiResult is passed through unchanged rather than unwrapped here.
         */
        data class ChangeFreeCoinsPaywaysData(val apiResult: ApiResult<List<FreeCoinsPayway>>) : Action()
    }

    class DailyRewardBootstrapper(
        private val freeCoinsRepository: FreeCoinsRepository,
        private val globalNewsDataSource: GlobalNewsDataSource,
        private val dispatchersProvider: DispatchersProvider
    ) :
        Bootstrapper<Action> {
        /**
         * This is the only handle to the collection coroutine, so dispose can cancel it. It is
         * null before init and after dispose.
         */
        private var job: Job? = null

        /**
         * All setup happens in init; invoke adds nothing and dispose cancels the collection.
         */
        override fun invoke() = Unit

        override fun dispose() {
            job?.cancel()
            // Clearing the reference makes a second dispose call do nothing.
            job = null
        }

        // Forwards subscription changes and free coins updates to the store on the main dispatcher.
        override fun init(actionConsumer: (Action) -> Unit) {
            job = CoroutineScope(dispatchersProvider.io).launch {
                // merge collects both flows concurrently. map is used only for its side effect,
                // and the empty collect() drains the merged flow until both sources end or the job
                // is cancelled.
                merge(
                    globalNewsDataSource.newsFlow().filter { it is ChangedSubscriptionStateNews }
                        .map { it: GlobalNewsDataSource.GlobalNews ->
                            withContext(dispatchersProvider.main) { actionConsumer(Action.GlobalNewsReceive(it)) }
                        },
                    freeCoinsRepository.observeCoins().map {
                        // Every coins result is written to the log before it is dispatched.
                        Log.e("DailyRewardBootstrapper", it.toString())
                        // actionConsumer therefore always runs on the main dispatcher. The map
                        // step suspends until the consumer returns, so each source delivers its
                        // items one at a time and in order.
                        withContext(dispatchersProvider.main) {
                            actionConsumer(
                                Action.ChangeFreeCoinsPaywaysData(
                                    it
                                )
                            )
                        }
                    }
                ).collect()
            }
        }
    }
}
