/*
 * Plain holder for the gift id and icon URL that the random-gift UI shows.
 */
package belrevia.feature.gifts.impl.presentation.random_gift

class RandomGiftUIData(
    val giftId: Int,
    val iconUrl: String
)
