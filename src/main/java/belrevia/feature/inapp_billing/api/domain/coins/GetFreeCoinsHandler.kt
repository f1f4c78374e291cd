/*
 * Routes a GetFreeCoins intent by its payway type. Most payways publish a navigation label. A
 * rewarded video instead checks the remaining video count and the ad status before asking
 * AdvertisingHolder to show the ad. That path reads store state, runs the status check on the IO
 * dispatcher, and switches to main only to show the ad.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.BaseRewardedAd
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

internal class GetFreeCoinsHandler(
    private val factory: GetCoinsStoreFactory,
) : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, GetCoinsStore.Intent.GetFreeCoins) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.GetFreeCoins,
    ) {
        handleGetFreeCoins(scope, intent)
    }

    fun handleGetFreeCoins(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.GetFreeCoins,
    ) {
        when (intent.freeCoinsPayway) {
            is FreeCoinsPayway.DailyRewards -> {
                scope.publish(GetCoinsStore.Label.NavigationDailyRewards)
            }

            is FreeCoinsPayway.RewardedVideo -> {
                // The count comes from the rewarded-video payway held in state, not from the
                // intent; if state has no such payway, nothing happens.
                scope.state().freeCoinsPayways.firstOrNull { it is FreeCoinsPayway.RewardedVideo }?.let {
                    val videoPayway = it as FreeCoinsPayway.RewardedVideo
                    // With leftVideo at 0 or below, no ad is requested: leftVideo 0 stops here,
                    // while leftVideo 2 goes on.
                    if (videoPayway.leftVideo > 0) {
                        scope.launch(factory.dispatchersProvider.io) {
                            // Only the first emitted status is taken. If observeStatus returns
                            // null, status is null and fails the Ready check, so no ad is shown.
                            AdvertisingHolder
                                .observeStatus()
                                ?.firstOrNull()
                                .let { status ->
                                    if (status is BaseRewardedAd.Status.Ready) {
                                        withContext(factory.dispatchersProvider.main) {
                                            // The ad is shown with the factory's createdAt value,
                                            // on the main dispatcher.
                                            AdvertisingHolder.showRewardedAd(factory.createdAt)
                                        }
                                    }
                                }
                        }
                    }
                }
            }

            is FreeCoinsPayway.InviteFriend -> {
                scope.publish(GetCoinsStore.Label.NavigationInviteFriends)
            }

            is FreeCoinsPayway.WheelOfFortune -> {
                scope.publish(GetCoinsStore.Label.NavigationWheelOfFortune)
            }

            is FreeCoinsPayway.Slots -> {}

            is FreeCoinsPayway.RewardLikeInGame -> {
                scope.publish(GetCoinsStore.Label.NavigationGameOfSympathy)
            }

            is FreeCoinsPayway.UploadPhoto -> {
                scope.publish(GetCoinsStore.Label.NavigationMyPhoto)
            }
        }
    }
}
