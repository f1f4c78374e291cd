/*
 * Builds an MVIKotlin store that tracks whether the in-game like reward is visible, the user's
 * coins and today's like progress. The initial state is read synchronously from the repository's
 * current payways. After that, the bootstrapper, built from the news source and dispatchers, feeds
 * actions to an executor on the main dispatcher. Refresh only clears the cache, while UpdateData
 * re-reads payways and dispatches an Update that the reducer copies into state.
 */
package belrevia.feature.inapp_billing.api.domain.reward_like_store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class RewardLikeStoreFactory(
    private val storeFactory: StoreFactory,
    private val freeCoinsRepository: FreeCoinsRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val myProfileDataSource: MyProfileDataSource,
    private val dispatchersProvider: DispatchersProvider
) {
    fun create() : RewardLikeStore {

        val payways = freeCoinsRepository.getPayways()

        // Takes the first RewardLikeInGame payway, or null when payways is null or holds none.
        val payway = payways?.find { it is FreeCoinsPayway.RewardLikeInGame } as? FreeCoinsPayway.RewardLikeInGame

        val initState = if (payway != null) {
            // Progress is Float division, so todayLiked 3 with dailyLimit 10 gives 0.3, and a
            // dailyLimit of 0 yields Infinity or NaN instead of throwing.
            RewardLikeStore.State(
                visible = payway.leftForToday > 0,
                coins = myProfileDataSource.myProfile.coins,
                progress = payway.todayLiked.toFloat() / payway.dailyLimit
            )
        } else {
            // Without the payway, State's own defaults apply.
            RewardLikeStore.State()
        }

        // The anonymous object delegates every Store member to the created store so it can be
        // returned as RewardLikeStore, and autoInit starts the bootstrapper immediately.
        return object : RewardLikeStore, Store<RewardLikeStore.Intent, RewardLikeStore.State, RewardLikeStore.Label> by storeFactory.create<RewardLikeStore.Intent, RewardLikeStore.Action, Msg, RewardLikeStore.State, RewardLikeStore.Label>(
            name = "RewardLikeStore",
            autoInit = true,
            initialState = initState,

            bootstrapper = RewardLikeStore.BootstrapperImpl(globalNewsDataSource, dispatchersProvider),

            executorFactory = coroutineExecutorFactory(mainContext = dispatchersProvider.main) {

                onAction<RewardLikeStore.Action.Refresh> {
                    // Dispatches nothing, so state only changes once an UpdateData action re-reads
                    // payways.
                    freeCoinsRepository.clearCache()
                }
                onAction<RewardLikeStore.Action.UpdateData> {
                    val payways = freeCoinsRepository.getPayways()

                    val payway = payways?.find { it is FreeCoinsPayway.RewardLikeInGame } as? FreeCoinsPayway.RewardLikeInGame
                    if (payway != null) {
                        dispatch(
                            Msg.Update(
                                visible = payway.leftForToday > 0,
                                coins = myProfileDataSource.myProfile.coins,
                                progress = payway.todayLiked.toFloat() / payway.dailyLimit
                            )
                        )
                    } else {
                        // Hides the offer and zeroes coins and progress, rather than restoring
                        // State's defaults.
                        dispatch(
                            Msg.Update(
                                visible = false,
                                coins = 0,
                                progress = 0f
                            )
                        )
                    }
                }

            },
            reducer = { msg ->
                when (msg) {
                    is Msg.Update -> copy(
                        visible = msg.visible,
                        coins = msg.coins,
                        progress = msg.progress
                    )
                }
            }
        ) {}
    }

}
