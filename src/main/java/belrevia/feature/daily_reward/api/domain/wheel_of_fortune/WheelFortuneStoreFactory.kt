/*
 * Builds the wheel-of-fortune store. The constructor reads five objects out of the component once,
 * and create passes the whole factory to WheelFortuneStoreImpl, which reaches the store factory,
 * dispatchers, repositories and data sources through its properties. Msg is the set of messages a
 * store built here can carry: each one holds a single new value, and ShowReward and HideReward
 * carry none.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.core.store.StoreFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortuneSpinResult
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneComponent
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem

/**
 * Holds what the store and its handlers use, taken from the component once.
 */
class WheelFortuneStoreFactory(
    val storeFactory: StoreFactory,
    val dependencies: WheelFortuneComponent,
) {
    /**
     * These getters run once, when the factory is built, so every call to create sees the same
     * objects through these properties.
     */
    val dispatchers = dependencies.getDispatchersProvider()
    val wheelFortuneRepository = dependencies.getWheelFortuneRepository()
    val myProfileDataSource = dependencies.getMyProfileDataSource()
    val freeCoinsRepository = dependencies.getFreeCoinsRepository()
    val globalNewsDataSource = dependencies.getGlobalNewsDataSource()

    /**
     * Each call makes a new store. The factory itself is the store's one argument.
     */
    fun create(): WheelFortuneStore = WheelFortuneStoreImpl(this)

    sealed class Msg {
        data class ChangeSubscriptionOptions(val subscriptionOptions: SubscriptionsOption) : Msg()
        data class ChangeInitStatus(val initStatus: ApiResult<FreeCoinsPayway.WheelOfFortune>) : Msg()
        // Star-projected and nullable, so it accepts an ApiResult of any payload, or no result at
        // all.
        data class ChangeWheelSpinStatus(val wheelSpinStatus: ApiResult<*>?) : Msg()
        data class ChangeBalance(val balance: Int) : Msg()
        // Pairs the spin result with the reward item it maps to. Because the pair is nullable, a
        // message can carry no reward.
        data class ChangeReward(val reward: Pair<WheelFortuneSpinResult, WheelFortuneRewardItem>?) : Msg()
        data class UpdateDoubleReward(val doubleReward: Boolean) : Msg()
        data class ChangeAlertMessage(val alertMessage: WheelFortuneStore.State.Alert?) : Msg()
        data class ChangeCurrentRewardId(val currentRewardId: Int?) : Msg()
        data object ShowReward : Msg()
        data object HideReward : Msg()
    }
}
