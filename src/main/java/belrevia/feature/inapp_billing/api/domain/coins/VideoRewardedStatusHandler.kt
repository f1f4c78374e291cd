/*
 * Reacts to rewarded-ad status changes for the coins store in a coroutine on the IO dispatcher. A
 * Watching status logs a show and syncs a reward id into state. A Dismissed status with a reward
 * uses that id to claim coins, updates the profile balance and shows a notification. After the
 * branch, the rewarded-video payway's status is updated to match the ad. Every dispatch is
 * switched to the main dispatcher, and a claim only happens if an earlier Watching sync stored an
 * id.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.advertising.impl.presentation.BaseRewardedAd
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VideoRewardedStatusHandler(
    private val factory: GetCoinsStoreFactory
) : Function2<CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, *, *>, GetCoinsStore.Action.ChangeVideoRewardedStatus, Unit> {
    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, *, *>,
        action: GetCoinsStore.Action.ChangeVideoRewardedStatus
    ) {
        scope.handleVideoRewardedStatus(action = action)
    }

    /**
     * The returned Job is dropped by invoke, so callers cannot wait for or cancel this work.
     */
    private fun CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, *, *>.handleVideoRewardedStatus(
        action: GetCoinsStore.Action.ChangeVideoRewardedStatus
    ) = launch(factory.dispatchersProvider.io) {
        when (action.status) {
            is BaseRewardedAd.Status.Dismissed -> {
                if (action.status.reward) {
                    // If the Watching sync failed or has not finished yet, the id is null and
                    // nothing is claimed.
                    val rewardId = state().rewardedId
                    if (rewardId != null) {
                        withContext(factory.dispatchersProvider.main) {
                            // Clearing the id before the claim means a repeated Dismissed status
                            // reads null and does not claim the same reward again.
                            dispatch(GetCoinsStoreFactory.Msg.ChangeRewardedId(null))
                        }
                        factory.freeCoinsRepository.claimReward(rewardId = rewardId).collect {
                            if (it is ApiResult.Success) {
                                // For example, a balance of 120 and a reward of 30 store 150, and
                                // 150 is shown as inWalletCoins.
                                val newCoins: Int = factory.myProfileDataSource.myProfile.coins + it.data
                                factory.myProfileDataSource.setCoins(newCoins)
                                withContext(factory.dispatchersProvider.main) {
                                    dispatch(
                                        GetCoinsStoreFactory.Msg.RewardedNotifyShow(
                                            data = GetCoinsStore.State.RewardedNotifyData(
                                                message = "",
                                                reward = it.data,
                                                inWalletCoins = newCoins
                                            )
                                        )
                                    )
                                }
                            }
                            // Runs for every emitted result, whether it succeeded or failed.
                            factory.freeCoinsRepository.clearCache()
                        }
                    }
                } else {
                    // A dismissal without a reward is logged as a click, not a claim.
                    factory.popupsRepository.logClick(
                        label = "RewardedVideo"
                    )
                }
            }
            is BaseRewardedAd.Status.Watching -> {
                factory.popupsRepository.logShow(
                    label = "RewardedVideo"
                )
                // Each successful emission replaces the stored rewardedId with the id it carries.
                factory.freeCoinsRepository.syncRewards().collect {
                    if (it is ApiResult.Success) {
                        withContext(factory.dispatchersProvider.main) {
                            dispatch(GetCoinsStoreFactory.Msg.ChangeRewardedId(rewardedId = it.data))
                        }
                    }
                }
            }
            else -> {
                // Ready, Loading, FailedLoad and any other status are also logged as clicks.
                factory.popupsRepository.logClick(
                    label = "RewardedVideo"
                )
            }
        }
        // Reflect the ad status on the rewarded video payway
        state().freeCoinsPayways.filterIsInstance<FreeCoinsPayway.RewardedVideo>().firstOrNull()
            ?.also { payway ->
                withContext(factory.dispatchersProvider.main) {
                    dispatch(
                        GetCoinsStoreFactory.Msg.ChangeFreeCoinsPayways(
                            payways = state().freeCoinsPayways.map {
                                // Every RewardedVideo entry becomes a copy of the first one found.
                                // Statuses outside the three mapped ones, such as Watching or
                                // Dismissed, keep the previous status.
                                if (it is FreeCoinsPayway.RewardedVideo) payway.copy(
                                    status = when (action.status) {
                                        is BaseRewardedAd.Status.Ready -> FreeCoinsPayway.RewardedVideo.Status.Ready
                                        is BaseRewardedAd.Status.Loading -> FreeCoinsPayway.RewardedVideo.Status.Loading
                                        is BaseRewardedAd.Status.FailedLoad -> FreeCoinsPayway.RewardedVideo.Status.Error
                                        else -> payway.status
                                    }
                                ) else it
                            }
                        )
                    )
                }
            }
    }
}
