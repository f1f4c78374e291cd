/*
 * Contract of the MVIKotlin store behind the wheel of fortune. Intents come from the screen,
 * actions from the bootstrapper, and labels go out for navigation and network errors. The
 * bootstrapper collects two flows, free-coin payways and global news, and turns each emission into
 * an action. The handler objects in this package map actions and intents into messages or labels.
 * State starts with initStatus Loading and with no spin status, reward, alert or double reward.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortuneSpinResult
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneComponent
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

interface WheelFortuneStore :
    Store<WheelFortuneStore.Intent, WheelFortuneStore.State, WheelFortuneStore.Label> {

    /**
     * Each intent is a data object with no payload.
     */
    sealed class Intent {
        data object SpinWheelFortune : Intent()
        data object ConsumeReward : Intent()
        data object ResetSpinStatus : Intent()
        data object GetAbonement : Intent()
        data object ClearAlertMessage : Intent()
        data object Exit : Intent()
    }

    /**
     * initStatus is the wheel payway as last loaded; wheelSpinStatus the last spin outcome until the
     * wheel stops; reward the won item, shown while isRewardShown.
     */
    data class State(
        val gender: Gender,
        val subscriptionOption: SubscriptionsOption,
        val balance: Int,
        val initStatus: ApiResult<FreeCoinsPayway.WheelOfFortune> = ApiResult.Loading,
        val wheelSpinStatus: ApiResult<*>? = null,
        val reward: Pair<WheelFortuneSpinResult, WheelFortuneRewardItem>? = null,
        val doubleReward: Boolean = false,
        val alertMessage: Alert? = null,
        val currentRewardId: Int? = null,
        val isRewardShown: Boolean = false,
    ) {
        /**
         * The only alert kind keeps the service error exactly as received.
         */
        sealed class Alert {
            data class ServiceError(val error: ApiResult.ServiceError) : Alert()
        }
    }

    /**
     * Labels are one-off events sent out of the store; ExitHandler publishes NavigationBack.
     */
    sealed class Label {
        data object NavigationBack : Label()
        data object NavigationGetCoins : Label()
        data object NavigationGetAbonement : Label()
        data object NetworkError : Label()
    }

    /**
     * Each action carries a whole new value, a payway result, balance, subscription option or
     * flag, rather than a change to apply.
     */
    sealed class Action {
        data class UpdatePaywayData(val apiResult: ApiResult<List<FreeCoinsPayway>>) : Action()
        data class UpdateInWallet(val balance: Int) : Action()
        data class UpdateSubscriptionOptions(val subscriptionOptions: SubscriptionsOption) : Action()
        data class UpdateDoubleReward(val doubleReward: Boolean) : Action()
    }

    /**
     * Feeds the store the free payways, the wallet and the subscription as they change, from start
     * until the store is disposed. Spins themselves go through the repository in the executor.
     */
    class WheelFortuneBootstrapper(
        private val dependencies: WheelFortuneComponent,
        wheelFortuneRepository: WheelFortuneRepository,
        private val dispatchers: DispatchersProvider,
    ) : CoroutineBootstrapper<Action>(dispatchers.main) {

        /**
         * The profile data source is fetched once here. The news collector below reads the current
         * profile from it each time news arrives.
         */
        override fun invoke() {
            val myProfileDataSource = dependencies.getMyProfileDataSource()
            // Upstream work runs on the io dispatcher through flowOn, while collection and
            // dispatch stay on main, the bootstrapper's dispatcher. Both launches run in the
            // bootstrapper's scope.
            scope.launch {
                dependencies.getFreeCoinsRepository().observeCoins()
                    .flowOn(dispatchers.io)
                    .collect { apiResult ->
                        dispatch(Action.UpdatePaywayData(apiResult))
                        // Every load result, Loading and errors included, is dispatched first.
                        // Example: a success list [other payway, wheel with doubleReward true]
                        // sends UpdatePaywayData and then UpdateDoubleReward(true), while a
                        // success without a wheel sends only the first.
                        if (apiResult is ApiResult.Success) {
                            apiResult.data.filterIsInstance<FreeCoinsPayway.WheelOfFortune>().firstOrNull()?.let {
                                dispatch(Action.UpdateDoubleReward(it.doubleReward))
                            }
                        }
                    }
            }
            // News of any other type matches no branch of the when and sends nothing.
            scope.launch {
                dependencies.getGlobalNewsDataSource().newsFlow()
                    .flowOn(dispatchers.io)
                    .collect { news ->
                        // Both read the profile, which is updated before the news is sent.
                        when (news) {
                            is ChangedSubscriptionStateNews -> dispatch(
                                Action.UpdateSubscriptionOptions(myProfileDataSource.myProfile.subscriptionsOption)
                            )
                            is ChangedCoinsValueNews -> dispatch(
                                Action.UpdateInWallet(myProfileDataSource.myProfile.coins)
                            )
                        }
                    }
            }
        }
    }
}
