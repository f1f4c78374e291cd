/*
 * Builds the MVIKotlin store for the unlock-likes dialog through the given StoreFactory. At
 * creation the bootstrapper dispatches Load once. The executor runs on the main dispatcher, reads
 * the stored offer on the io dispatcher, and replaces the whole state through the single Loaded
 * message. Intents either navigate and publish Close, or, for PayLikes, spend coins through the
 * API and publish Close, ServiceError or NetworkError for the UI to act on.
 */
package belrevia.feature.like_or_not.api.domain.unlock_likes

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The offer comes from the unlock options the last refused like stored; paying spends the coins
 * (MemberSpendCoins/PayLikesGame), clears the stored offer and refreshes the profile's wallet.
 * Without enough coins the buy-coins screen opens instead.
 */
class UnlockLikesStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatchersProvider: DispatchersProvider,
    private val unlockLikesDao: UnlockLikesDao,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
    private val myProfileDataSource: MyProfileDataSource,
    private val router: UnlockLikesRouter,
    private val globalNewsDataSource: GlobalNewsDataSource,
) {

    /**
     * Each call creates a new store. The anonymous object delegates Store to it so that it can be
     * returned as UnlockLikesStore. With autoInit, the store starts at once, so Load runs without
     * an explicit init call.
     */
    fun create(): UnlockLikesStore =
        object : UnlockLikesStore,
            Store<UnlockLikesStore.Intent, UnlockLikesStore.State, UnlockLikesStore.Label> by storeFactory.create<UnlockLikesStore.Intent, Action, Msg, UnlockLikesStore.State, UnlockLikesStore.Label>(
                name = "UnlockLikesStore",
                autoInit = true,
                initialState = UnlockLikesStore.State(),
                bootstrapper = SimpleBootstrapper(Action.Load),
                executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                    onAction<Action.Load> {
                        launch {
                            // The DAO is read off the main thread. When no offer is stored, likes
                            // and price both fall back to 0.
                            val offer = withContext(dispatchersProvider.io) { unlockLikesDao.get() }
                            val profile = myProfileDataSource.myProfile
                            // needAbonement is true for every subscription option except
                            // PaidClose, and the wallet is the profile's coin count read after the
                            // DAO returns.
                            dispatch(
                                Msg.Loaded(
                                    UnlockLikesStore.State(
                                        needAbonement = profile.subscriptionsOption !is SubscriptionsOption.PaidClose,
                                        likes = offer?.likes ?: 0,
                                        price = offer?.price ?: 0,
                                        inWallet = profile.coins
                                    )
                                )
                            )
                        }
                    }
                    // Closing needs no state, so the label is published straight away.
                    onIntent<UnlockLikesStore.Intent.Exit> {
                        publish(UnlockLikesStore.Label.Close)
                    }
                    onIntent<UnlockLikesStore.Intent.GetAbonement> {
                        // Navigation to the subscription screen is started before the dialog is
                        // told to close.
                        router.getAbonement()
                        publish(UnlockLikesStore.Label.Close)
                    }
                    onIntent<UnlockLikesStore.Intent.PayLikes> {
                        // Having exactly the price is enough. With inWallet 30 and price 50 the
                        // buy-coins screen opens and the dialog closes, while with 50 and 50 the
                        // payment is sent.
                        val state = state()
                        if (state.inWallet < state.price) {
                            router.openBuyCoins()
                            publish(UnlockLikesStore.Label.Close)
                        } else {
                            launch {
                                val result = withContext(dispatchersProvider.io) {
                                    // The spend request runs on the io dispatcher. Its outcome is
                                    // handled back on the executor's main dispatcher.
                                    memberSpendCoinsApiService.payLikesGame()
                                }
                                // fold separates a response that arrived, whose isSuccess flag is
                                // then checked, from a failed call, which is published as
                                // NetworkError.
                                result.fold(
                                    onSuccess = { response ->
                                        if (response.isSuccess) {
                                            // Clearing the stored offer and refreshing the profile
                                            // both finish before Close is published, so the next
                                            // screen reads the updated wallet.
                                            withContext(dispatchersProvider.io) {
                                                unlockLikesDao.deleteAll()
                                                myProfileDataSource.refresh(updateOnlyProfile = true)
                                            }
                                            publish(UnlockLikesStore.Label.Close)
                                        } else {
                                            // The error text prefers alertMessage, falls back to
                                            // alertTitle, and becomes an empty string when both
                                            // are null.
                                            publish(
                                                UnlockLikesStore.Label.ServiceError(
                                                    response.alertMessage ?: response.alertTitle.orEmpty()
                                                )
                                            )
                                        }
                                    },
                                    onFailure = { publish(UnlockLikesStore.Label.NetworkError) }
                                )
                            }
                        }
                    }
                },
                reducer = object : Reducer<UnlockLikesStore.State, Msg> {
                    // Loaded carries a complete state, so the previous state is simply replaced.
                    override fun UnlockLikesStore.State.reduce(msg: Msg): UnlockLikesStore.State =
                        when (msg) {
                            is Msg.Loaded -> msg.state
                        }
                }
            ) {}

    /**
     * Kept private so that only this store's bootstrapper can send Load and only its executor can
     * dispatch Loaded.
     */
    private sealed class Action {
        data object Load : Action()
    }

    private sealed class Msg {
        data class Loaded(val state: UnlockLikesStore.State) : Msg()
    }
}
