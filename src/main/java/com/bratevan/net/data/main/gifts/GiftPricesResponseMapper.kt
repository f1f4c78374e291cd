/*
 * Converts a gift-price response into an EntityWrapper and refreshes GiftDataSourceImpl's caches
 * from it.
 */
package com.bratevan.net.data.main.gifts

import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.network.main.gifts.GetGiftPricesNetwork

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler

internal class GiftPricesResponseMapper(private val impl: GiftDataSourceImpl,
                                       private val responseHandler: ResponseToWrapperHandler)
    : Function1<GetGiftPricesNetwork, EntityWrapper<List<GiftPrice>>> {

    override fun invoke(answer: GetGiftPricesNetwork): EntityWrapper<List<GiftPrice>> {
        // Runs before the state check, so any response replaces cachedPrices, with null when the
        // list is absent.
        impl.cachedPrices = answer.getGiftPrices()?.map(impl.giftPriceMapper)

        val entity = answer.getGiftPrices()?.map(impl.giftPriceMapper)
        val wrapper = responseHandler.fromResponse(answer, entity)

        // Only on success are images preloaded and coins and subscription state snapshotted with
        // the prices.
        if (wrapper.state == EntityWrapper.State.Success) {
            if (wrapper.data != null) {
                impl.imagesCacheRepository.cacheImages(wrapper.data?.map { it.getImageUrl() }
                        ?: emptyList())
            }
            // Ends with the success data, replacing the value written above.
            impl.cachedPrices = wrapper.data
            impl.cachedCount = impl.myProfileDataSource.myProfile.coins
            impl.cachedFlag = impl.myProfileDataSource.myProfile.isPaidSubscription
        }

        return wrapper
    }
}
