/*
 * Gathers what a coins store needs, namely a store factory, an initial coins variant, dispatchers,
 * and repositories for payments, free coins, profile and popups, and passes itself whole to
 * GetCoinsStoreImpl when create is called. Msg lists every state change that store can apply:
 * loading, error and success for the coins price, free-coin payways and a purchase, plus changes
 * of variant, chat status, payways and a rewarded notice.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentData
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupsRepository
import kotlinx.coroutines.launch

/**
 * Fields are internal so that GetCoinsStoreImpl, which receives this factory, can read them from
 * the same module without exposing them outside it.
 */
class GetCoinsStoreFactory(
    internal val storeFactory: StoreFactory,
    internal val coinsVariant: GetCoinsStore.State.GetCoinsVariant,
    internal val dispatchersProvider: DispatchersProvider,
    internal val memberPaymentsRepository: MemberPaymentsRepository,
    internal val freeCoinsRepository: FreeCoinsRepository,
    internal val myProfileDataSource: MyProfileDataSource,
    internal val popupsRepository: PopupsRepository
) {

    /**
     * Each call builds a new store, GetCoinsStoreImpl: its bootstrapper sends Init once at start,
     * and Init starts both loads.
     */
    fun create(): GetCoinsStore = GetCoinsStoreImpl(this)

    /**
     * These are MVIKotlin messages, which the executor dispatches for the reducer to apply. Price,
     * payways and purchase each have a Loading, Error and Success case, and each Error carries its
     * text as a String.
     */
    sealed class Msg {
        internal data object GetCoinsPriceLoading : Msg()

        internal data class GetCoinsPriceError(val message: String) : Msg()

        internal data class GetCoinsPriceSuccess(
            val coinsPaymentData: CoinsPaymentData
        ) : Msg()

        internal data object GetFreeCoinsPaywaysLoading : Msg()

        internal data class GetFreeCoinsPaywaysError(val message: String) : Msg()

        internal data class GetFreeCoinsPaywaysSuccess(
            val payways: List<FreeCoinsPayway>
        ) : Msg()

        internal data object BuyCoinsLoading : Msg()

        internal data object BuyCoinsSuccess : Msg()

        internal data class BuyCoinsError(val message: String) : Msg()

        internal data class GetCoinsVariantChanged(val getCoinsVariant: GetCoinsStore.State.GetCoinsVariant) : Msg()

        internal data class ChangeChatStatus(val chatForCoins: Boolean) : Msg()

        internal data class ChangeFreeCoinsPayways(val payways: List<FreeCoinsPayway>) : Msg()

        internal data class RewardedNotifyShow(val data: GetCoinsStore.State.RewardedNotifyData) : Msg()

        internal data object RewardedNotifyHide : Msg()

        // The rewarded id is nullable, so this message can also set it to null.
        internal data class ChangeRewardedId(val rewardedId: Int?) : Msg()

    }

    /**
     * This is the wall-clock time in epoch milliseconds, taken once when the factory is built and
     * shared by every store that create returns.
     */
    internal val createdAt = System.currentTimeMillis()
}
