/*
 * Holds the gift API service with its mapper, image cache and profile source. It also keeps three
 * nullable caches that GiftPricesResponseMapper writes, which is why they are internal rather than
 * private.
 */
package com.bratevan.net.data.main.gifts

import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.mappers.main.gifts.GiftPriceMapper

import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class GiftDataSourceImpl constructor(
        private val giftApiService: GiftApiService,
        internal val giftPriceMapper: GiftPriceMapper,
        internal val imagesCacheRepository: ImagesCacheRepository,
        internal val myProfileDataSource: MyProfileDataSource
) : GiftDataSource {

    internal var cachedPrices: List<GiftPrice>? = null

    /**
     * Null until a successful price response; then a snapshot of the profile's paid-subscription
     * state.
     */
    internal var cachedFlag: Boolean? = null

    internal var cachedCount: Int? = null
}
