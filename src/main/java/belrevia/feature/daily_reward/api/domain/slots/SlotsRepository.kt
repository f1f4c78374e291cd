/*
 * Slot machine spins as Flows of ApiResult. The paid spin yields a result that also carries the
 * remaining balance, and the free spin yields a plain spin result.
 */
package belrevia.feature.daily_reward.api.domain.slots

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.daily_reward.api.domain.slots.models.SlotsPaidSpinResult
import belrevia.feature.daily_reward.api.domain.slots.models.SlotsSpinResult
import kotlinx.coroutines.flow.Flow

interface SlotsRepository {
    fun buyGameSlots(): Flow<ApiResult<SlotsPaidSpinResult>>

    fun freeGameSlots(): Flow<ApiResult<SlotsSpinResult>>
}
