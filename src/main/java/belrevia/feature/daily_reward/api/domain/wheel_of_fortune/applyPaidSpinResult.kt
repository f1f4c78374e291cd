/*
 * Applies a successful paid spin to the store in a fixed order: first the result and reward pair,
 * then the init status with leftForToday taken from the result, then the current reward id.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortunePaidSpinResult
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem

internal fun CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>.applyPaidSpinResult(
    result: ApiResult<WheelFortunePaidSpinResult>,
    reward: WheelFortuneRewardItem?,
) {
    // Only a Success result is accepted; any other ApiResult fails the cast, so callers must check
    // the result first.
    val successData = (result as ApiResult.Success).data
    dispatch(WheelFortuneStoreFactory.Msg.ChangeReward(successData.result to reward!!))
    // State is read after ChangeReward, and the copy keeps everything except leftForToday.
    val initStatusData = (state().initStatus as ApiResult.Success).data as FreeCoinsPayway.WheelOfFortune
    val initData = initStatusData.copy(leftForToday = successData.result.leftRewards)
    dispatch(WheelFortuneStoreFactory.Msg.ChangeInitStatus(ApiResult.Success(initData)))
    dispatch(WheelFortuneStoreFactory.Msg.ChangeCurrentRewardId(successData.result.rewardId))
}
