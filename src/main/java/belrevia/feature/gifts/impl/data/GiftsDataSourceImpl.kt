/*
 * Keeps the latest gift price list as an ApiResult in a state flow, fetching it from the gifts API
 * once on creation and again on each refresh. A refresh publishes Loading, calls the API, maps the
 * response into GiftPrice models and publishes the outcome. Observers read that same flow, so they
 * see each Loading and each result in turn.
 */
package belrevia.feature.gifts.impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapResult
import belrevia.core.network.api.gifts.GiftsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.gifts.api.domain.GiftsDataSource
import belrevia.feature.gifts.api.domain.models.GiftPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class GiftsDataSourceImpl(
    private val giftsApiService: GiftsApiService,
    private val dispatchersProvider: DispatchersProvider,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
) : GiftsDataSource {

    /**
     * Starts as Loading so that observers have a value before the first request ends; a new
     * collector gets only the latest value.
     */
    private val stateFlow =
        MutableStateFlow<ApiResult<List<GiftPrice>>>(value = ApiResult.Loading)

    init {
        refreshGiftPrices()
    }

    override fun observeGiftPrices(): Flow<ApiResult<List<GiftPrice>>> {
        return stateFlow
    }

    override fun refreshGiftPrices() {
        // Each call starts its own coroutine on the application scope with the io dispatcher, so
        // calls made close together run at the same time and each emits its own Loading and
        // result.
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            stateFlow.emit(ApiResult.Loading)

            val response = giftsApiService.getGiftPrices()

            val stateResult = response.mapResult { giftPricesResponse ->
                val giftPrices = giftPricesResponse.gifts

                // If gifts is null, the result is an empty list, not an error.
                buildList {
                    // Entries with missing fields are skipped
                    giftPrices?.forEach { giftPriceResponse ->
                        val giftPrice = try {
                            GiftPrice(
                                giftId = giftPriceResponse.id
                                    ?: throw ParcelFormatException(),
                                iconUrl = giftPriceResponse.icon
                                    ?: throw ParcelFormatException(),
                                price = giftPriceResponse.price
                                    ?: throw ParcelFormatException(),
                                privatePrice = giftPriceResponse.privatePrice
                                    ?: throw ParcelFormatException(),
                            )
                        } catch (e: Exception) {
                            // A null field throws inside the try and becomes null here, and the
                            // let below then adds nothing; for example, three entries where one
                            // lacks an icon give a two-item list.
                            null
                        }
                        giftPrice?.let(::add)
                    }
                }
            }

            stateFlow.emit(stateResult)
        }
    }
}
