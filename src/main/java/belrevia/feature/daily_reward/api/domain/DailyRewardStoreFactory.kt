/*
 * Builds the MVIKotlin store behind the daily reward screen. The bootstrapper feeds free-coins
 * payway results and global news into the executor as actions. The executor turns them into
 * messages for the reducer. UI intents claim a reward, hide the reward notice or navigate, and
 * labels carry errors and navigation out to the screen. Gender and subscription option are read
 * from the profile once, when the store is created, and afterwards the subscription option changes
 * only on news. The reducer just copies each message's payload into one State field.
 */
package belrevia.feature.daily_reward.api.domain

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.AnalyticsEventNews
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.Action
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.DailyRewardBootstrapper
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.Intent
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.Label
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.State
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.State.DailyRewardState
import belrevia.feature.daily_reward.api.domain.DailyRewardStore.State.RewardedNotifyData
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyRewardStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatchersProvider: DispatchersProvider,
    private val freeCoinsRepository: FreeCoinsRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val myProfileDataSource: MyProfileDataSource,
) {
    /**
     * Each call builds a new store. Because autoInit is true, the bootstrapper starts at once, and
     * the profile values in initialState are read at call time.
     */
    fun create(): DailyRewardStore =
        object : DailyRewardStore, Store<Intent, State, Label> by storeFactory.create(
            name = "DailyRewardStore",
            autoInit = true,
            initialState = State(
                gender = myProfileDataSource.myProfile.gender,
                subscriptionsOption = myProfileDataSource.myProfile.subscriptionsOption,
            ),
            bootstrapper = DailyRewardBootstrapper(
                freeCoinsRepository = freeCoinsRepository,
                globalNewsDataSource = globalNewsDataSource,
                dispatchersProvider = dispatchersProvider,
            ),
            executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {

                // Does nothing unless the current daily reward state is Success. The captured data
                // is the snapshot from when the intent arrived, so the collector below never sees
                // later state changes. Sending the intent twice starts two independent loads.
                onIntent<Intent.GetDailyReward> {
                    (state().dailyRewardState as? DailyRewardState.Success)?.let { data ->
                        launch(dispatchersProvider.io) {
                            // Loads on the io dispatcher but handles each emission on main, so
                            // that dispatch and publish run on the main dispatcher the executor
                            // was built with. The collection lasts until the flow completes.
                            freeCoinsRepository.loadFreeCoins().collect { apiResult ->
                                withContext(dispatchersProvider.main) {
                                    when (apiResult) {
                                        // A loading emission shows nothing here, because the claim
                                        // has no progress state.
                                        ApiResult.Loading -> Unit
                                        is ApiResult.NetworkError -> {
                                            // Network and service errors only publish a label.
                                            // State and the profile coin count stay unchanged.
                                            publish(Label.NetworkError)
                                        }

                                        is ApiResult.ServiceError -> {
                                            publish(
                                                Label.ServiceError(
                                                    title = apiResult.title.orEmpty(),
                                                    message = apiResult.message,
                                                )
                                            )
                                        }

                                        is ApiResult.Success -> {
                                            // The granted amount is added to the coins currently
                                            // stored in the profile. For example, 40 stored coins
                                            // plus a grant of 10 gives 50, which is both saved and
                                            // shown.
                                            val coins =
                                                myProfileDataSource.myProfile.coins + apiResult.data.toInt()
                                            myProfileDataSource.setCoins(coins)
                                            // This is -1 when every reward is taken.
                                            // isLastReward is true only when the last
                                            // reward is the first one not taken, for example the
                                            // 7th of 7.
                                            val rewardIndex =
                                                data.dailyRewards.rewards.indexOfFirst { !it.taken }
                                            // The message holds the granted amount as text, and
                                            // inWalletCoins holds the new total computed above.
                                            dispatch(
                                                Msg.RewardedNotifyShow(
                                                    RewardedNotifyData(
                                                        message = apiResult.data.toString(),
                                                        isLastReward = rewardIndex == data.dailyRewards.rewards.size - 1,
                                                        inWalletCoins = coins,
                                                    )
                                                )
                                            )
                                            // The repository cache is cleared only after a
                                            // successful grant, after the profile and the notice
                                            // are updated. Error results leave it untouched.
                                            freeCoinsRepository.clearCache()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                onIntent<Intent.GetExtraCoins> {
                    // Navigation is left to whoever observes labels, and state is not touched.
                    publish(Label.NavigationExtraCoins)
                }

                // Receives each payway result the bootstrapper forwards and maps it to the
                // screen's daily reward state.
                onAction<Action.ChangeFreeCoinsPaywaysData> {
                    when (val apiResult = it.apiResult) {
                        ApiResult.Loading -> {
                            // Once a Success is shown, later Loading emissions keep it on screen
                            // instead of replacing it with a spinner. Errors, however, always
                            // replace it.
                            if (state().dailyRewardState !is DailyRewardState.Success) {
                                dispatch(Msg.DailyRewardStateChanged(DailyRewardState.Loading))
                            }
                        }

                        is ApiResult.NetworkError, is ApiResult.ServiceError -> {
                            dispatch(Msg.DailyRewardStateChanged(DailyRewardState.Error))
                        }

                        is ApiResult.Success -> {
                            // Takes the first payway of the DailyRewards type. If the list has
                            // none, the state becomes Error, the same as a failed request.
                            val dailyRewards =
                                apiResult.data.find { payway -> payway is FreeCoinsPayway.DailyRewards } as? FreeCoinsPayway.DailyRewards
                            val updatedState = dailyRewards?.let {
                                DailyRewardState.Success(
                                    dailyRewards = dailyRewards,
                                    nextRewardTime = dailyRewards.nextRewardDate
                                )
                            } ?: DailyRewardState.Error
                            dispatch(Msg.DailyRewardStateChanged(updatedState))
                        }
                    }
                }

                // Only subscription-state news is handled, and any other news is ignored. The new
                // option is re-read from the profile rather than taken from the news event.
                onAction<Action.GlobalNewsReceive> {
                    when (it.event) {
                        is ChangedSubscriptionStateNews -> dispatch(
                            Msg.AbonementStatusChange(subscriptionsOption = myProfileDataSource.myProfile.subscriptionsOption)
                        )
                    }
                }

                onIntent<Intent.HideRewardedNotify> {
                    // Hiding the notice also sends the analytics event for the get-reward button
                    // click, after the notice is cleared.
                    dispatch(Msg.RewardedNotifyHide)
                    globalNewsDataSource.sendNews(
                        AnalyticsEventNews(
                            analyticsEvent = AnalyticsEvent.ClickGetDailyRewardButton
                        )
                    )
                }

                onIntent<Intent.Exit> {
                    // Publishes a back-navigation label without changing state.
                    publish(Label.NavigationBack)
                }
            },
            reducer = Reducer { msg: Msg ->
                when (msg) {
                    is Msg.DailyRewardStateChanged -> copy(dailyRewardState = msg.dailyRewardState)
                    // A null rewardedNotifyData is how a hidden notice is represented, so
                    // RewardedNotifyShow with non-null data is the only way to show one.
                    Msg.RewardedNotifyHide -> copy(rewardedNotifyData = null)
                    is Msg.RewardedNotifyShow -> copy(rewardedNotifyData = msg.data)
                    is Msg.AbonementStatusChange -> copy(subscriptionsOption = msg.subscriptionsOption)
                }
            }
        ) {}

    /**
     * Messages from the executor to the reducer. Each one replaces exactly one State field.
     */
    sealed class Msg {
        data class DailyRewardStateChanged(val dailyRewardState: DailyRewardState) : Msg()
        data class RewardedNotifyShow(val data: RewardedNotifyData) : Msg()
        object RewardedNotifyHide : Msg()
        data class AbonementStatusChange(val subscriptionsOption: SubscriptionsOption) : Msg()
    }
}
