/*
 * Gift id and icon URL; both prices stay private to this class.
 */
package belrevia.feature.gifts.api.domain.models

class GiftPrice(val giftId: Int, val iconUrl: String, private val price: Int, private val privatePrice: Int) {
}
