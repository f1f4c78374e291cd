/*
 * Converts one gift catalog entry from the server into a GiftPrice; the class is itself a function
 * type, so an instance can be passed straight to a list map.
 */
package com.bratevan.net.models.mappers.main.gifts

import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.network.main.gifts.GetGiftPricesNetwork

/**
 * Missing numbers become 0 and a missing icon an empty url.
 */
class GiftPriceMapper : (GetGiftPricesNetwork.GiftPriceNetwork) -> GiftPrice {
    override fun invoke(network: GetGiftPricesNetwork.GiftPriceNetwork) = GiftPrice(
        giftId = network.id ?: 0,
        imageUrl = network.icon ?: "",
        price = network.price ?: 0,
        privatePrice = network.privatePrice ?: 0
    )
}
