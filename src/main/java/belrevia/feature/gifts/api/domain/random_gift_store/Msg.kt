/*
 * Internal store messages; the one defined replaces the gifts data status.
 */
package belrevia.feature.gifts.api.domain.random_gift_store

internal sealed class Msg {
    data class UpdateGiftsDataStatus(
        val status: RandomGiftStore.State.GiftsDataStatus
    ) : Msg()
}
