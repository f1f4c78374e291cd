/*
 * Streams gift price lists wrapped in ApiResult; refreshGiftPrices returns Unit, so callers watch
 * the flow for its result.
 */
package belrevia.feature.gifts.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.gifts.api.domain.models.GiftPrice

import kotlinx.coroutines.flow.Flow

interface GiftsDataSource {
    fun observeGiftPrices(): Flow<ApiResult<List<GiftPrice>>>

    fun refreshGiftPrices()
}
