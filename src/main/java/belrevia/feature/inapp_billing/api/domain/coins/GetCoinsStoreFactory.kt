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
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupsRepository
import kotlinx.coroutines.launch

internal class GetCoinsStoreFactory(
    private val storeFactory: StoreFactory,
    private val getCoinsVariant: GetCoinsStore.State.GetCoinsVariant,
    private val dispatchersProvider: DispatchersProvider,
    private val memberPaymentsRepository: MemberPaymentsRepository,
    private val freeCoinsRepository: FreeCoinsRepository,
    private val myProfileDataSource: MyProfileDataSource,
    private val popupsRepository: PopupsRepository
) {

    /**
     * Each call builds a new store. The bootstrapper sends Init once at start, and Init starts
     * both loads.
     */
    fun create(): GetCoinsStore =
        object : GetCoinsStore,
            Store<GetCoinsStore.Intent, GetCoinsStore.State, GetCoinsStore.Label> by storeFactory.create(
                initialState = GetCoinsStore.State(
                    getCoinsVariant = getCoinsVariant,
                    createdAt = createdAt
                ),
                bootstrapper = SimpleBootstrapper(GetCoinsStore.Action.Init),
                executorFactory = coroutineExecutorFactory<GetCoinsStore.Intent, GetCoinsStore.Action, GetCoinsStore.State, Msg, GetCoinsStore.Label> {
                    // The two refreshes run in separate coroutines, so their Loading, Success and
                    // Error messages can arrive interleaved in any order.
                    onAction<GetCoinsStore.Action.Init> {
                        refreshCoinsPrice()
                        refreshFreeCoinsPayways()
                    }
                    onAction<GetCoinsStore.Action.ChangeChatStatus> {
                        dispatch(Msg.ChangeChatStatus(it.chatIsOpen))
                    }
                    onIntent<GetCoinsStore.Intent.ClearRewardedId> {
                        launch {
                            dispatch(Msg.ChangeRewardedId(null))
                        }
                    }
                },
                reducer = object : Reducer<GetCoinsStore.State, Msg> {
                    // errorMessage is shared by the price load, the payways load and buying.
                    // Whichever error arrives last is kept. Only a payways success or a buy
                    // success clears it, so a price success leaves an earlier error in place.
                    override fun GetCoinsStore.State.reduce(msg: Msg): GetCoinsStore.State = when (msg) {
                        is Msg.GetCoinsPriceError -> copy(isLoadingTariff = false, errorMessage = msg.message)
                        is Msg.GetCoinsPriceLoading -> copy(isLoadingTariff = true)
                        is Msg.GetCoinsPriceSuccess -> copy(
                            coinsPaymentData = msg.coinsPaymentData,
                            isLoadingTariff = false
                        )
                        is Msg.GetFreeCoinsPaywaysError -> copy(
                            isLoadingFreeCoins = false,
                            errorMessage = msg.message
                        )
                        is Msg.GetFreeCoinsPaywaysLoading -> copy(isLoadingFreeCoins = true)
                        is Msg.GetFreeCoinsPaywaysSuccess -> copy(
                            isLoadingFreeCoins = false,
                            freePayways = msg.payways,
                            errorMessage = null
                        )
                        is Msg.BuyCoinsError -> copy(isBuyInProgress = false, errorMessage = msg.message)
                        is Msg.BuyCoinsLoading -> copy(isBuyInProgress = true)
                        is Msg.BuyCoinsSuccess -> copy(errorMessage = null, isBuyInProgress = false)
                        is Msg.ChangeChatStatus -> copy(chatForCoins = msg.chatForCoins)
                        is Msg.GetCoinsVariantChanged -> copy(getCoinsVariant = msg.getCoinsVariant)
                        is Msg.ChangeFreeCoinsPayways -> copy(freePayways = msg.payways)
                        Msg.RewardedNotifyHide -> copy(rewardedNotifyData = null)
                        is Msg.RewardedNotifyShow -> copy(rewardedNotifyData = msg.data)
                        is Msg.ChangeRewardedId -> copy(rewardedId = msg.rewardedId)
                    }
                }
            ) {}

    internal fun CoroutineExecutorScope<GetCoinsStore.State, Msg, *, *>.refreshCoinsPrice() {
        launch(dispatchersProvider.io) {
            // Collects for as long as the flow keeps emitting. The coroutine belongs to the
            // executor scope and stops when the store is disposed.
            memberPaymentsRepository.loadPaymentOptions().collect {
                when (it) {
                    is Result.Error -> {
                        dispatch(Msg.GetCoinsPriceError(it.errorMessage))
                    }
                    is Result.Progress -> {
                        // Progress only sets the loading flag. It does not clear errorMessage left
                        // by an earlier failure.
                        dispatch(Msg.GetCoinsPriceLoading)
                    }
                    is Result.Success -> {
                        // The pair is passed to CoinsPaymentData by position, so the repository's
                        // pair order must match the constructor's parameter order.
                        dispatch(
                            Msg.GetCoinsPriceSuccess(
                                CoinsPaymentData(
                                    it.data.first,
                                    it.data.second
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    internal fun CoroutineExecutorScope<GetCoinsStore.State, Msg, *, *>.refreshFreeCoinsPayways() {
        launch(dispatchersProvider.io) {
            // Drop cached payways before observing fresh ones
            freeCoinsRepository.clearCache()
            freeCoinsRepository.observeCoins().collect {
                when (it) {
                    is Result.Error -> {
                        dispatch(Msg.GetFreeCoinsPaywaysError(it.errorMessage))
                    }
                    is Result.Progress -> {
                        // Like the price load, Progress here leaves errorMessage untouched.
                        dispatch(Msg.GetFreeCoinsPaywaysLoading)
                    }
                    is Result.Success -> {
                        dispatch(Msg.GetFreeCoinsPaywaysSuccess(it.data))
                    }
                }
            }
        }
    }

    /**
     * Messages from the executor to the reducer. Each one maps to exactly one state copy in
     * reduce.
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

        /**
         * A null id clears the stored rewardedId, which is what ClearRewardedId sends.
         */
        internal data class ChangeRewardedId(val rewardedId: Int?) : Msg()

    }

    /**
     * Set once when the factory is constructed, so every store built by create() shares this
     * createdAt rather than getting the time create() was called.
     */
    private val createdAt = System.currentTimeMillis()
}
