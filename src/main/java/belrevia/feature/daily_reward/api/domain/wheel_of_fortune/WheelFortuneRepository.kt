/*
 * Wheel of fortune spins as Flows of ApiResult: a paid spin and a free spin, each with its own
 * result type.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortunePaidSpinResult
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.models.WheelFortuneSpinResult
import kotlinx.coroutines.flow.Flow

interface WheelFortuneRepository {
    fun buySpinWheel(): Flow<ApiResult<WheelFortunePaidSpinResult>>

    fun freeSpinWheel(): Flow<ApiResult<WheelFortuneSpinResult>>
}
