package com.bratevan.net.models.entities.main.gifts

/**
 * A gift of the catalog; privatePrice is what sending it privately costs.
 */
class GiftPrice(
    val giftId: Int,
    private val imageUrl: String,
    val price: Int,
    val privatePrice: Int
) {
    fun getImageUrl(): String = imageUrl
}
