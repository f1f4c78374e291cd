package belrevia.feature.daily_reward.impl.data.slots

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.feature.daily_reward.api.domain.slots.SlotsRepository
import belrevia.feature.daily_reward.api.domain.slots.models.SlotsPaidSpinResult
import belrevia.feature.daily_reward.api.domain.slots.models.SlotsSpinResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SlotsRepositoryImpl(
    private val memberGetCoinsApiService: MemberGetCoinsApiService,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
) : SlotsRepository {
    // Only the loading state is emitted; no request is made yet.
    override fun buyGameSlots(): Flow<ApiResult<SlotsPaidSpinResult>> {
        return flow {
            emit(ApiResult.Loading)
        }
    }

    // Only the loading state is emitted; no request is made yet.
    override fun freeGameSlots(): Flow<ApiResult<SlotsSpinResult>> {
        return flow {
            emit(ApiResult.Loading)
        }
    }
}
