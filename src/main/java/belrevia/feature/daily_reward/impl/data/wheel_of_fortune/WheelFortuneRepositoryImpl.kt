/*
 * Offers paid and free wheel-of-fortune spins as cold flows that first emit Loading, then call a
 * coin API and emit its mapped result. The paid spin goes through the spend-coins service and
 * wraps the spin data together with the returned balance. The free spin goes through the get-coins
 * service and maps only the spin data. Both turn nullable response fields into non-null domain
 * values, using 0 or an empty message when a field is missing.
 */
package belrevia.feature.daily_reward.impl.data.wheel_of_fortune

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapResult
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortunePaidSpinResult
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortuneSpinResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WheelFortuneRepositoryImpl(
    private val memberGetCoinsApiService: MemberGetCoinsApiService,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
) : WheelFortuneRepository {
    /**
     * Each collection of this flow sends the spend request again, because flow builders are cold.
     */
    override fun buySpinWheel(): Flow<ApiResult<WheelFortunePaidSpinResult>> = flow {
        emit(ApiResult.Loading)

        val response = memberSpendCoinsApiService.payPerSpin()

        val result = response.mapResult {
            WheelFortunePaidSpinResult(
                balance = it.balance ?: 0,
                result = WheelFortuneSpinResult(
                    rewardId = it.reward?.id ?: 0,
                    leftRewards = it.leftRewards ?: 0,
                    message = it.alertMessage ?: "",
                    rewardValue = it.reward?.value ?: 0
                )
            )
        }

        emit(result)
    }

    /**
     * Maps the spin fields the same way as buySpinWheel, so keep the two mappings in step.
     */
    override fun freeSpinWheel(): Flow<ApiResult<WheelFortuneSpinResult>> = flow {
        emit(ApiResult.Loading)

        val response = memberGetCoinsApiService.runSpinner()

        val result = response.mapResult {
            WheelFortuneSpinResult(
                rewardId = it.reward?.id ?: 0,
                leftRewards = it.leftRewards ?: 0,
                message = it.alertMessage ?: "",
                rewardValue = it.reward?.value ?: 0
            )
        }

        emit(result)
    }
}
