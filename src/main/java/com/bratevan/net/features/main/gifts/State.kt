package com.bratevan.net.features.main.gifts

import com.bratevan.net.models.entities.main.gifts.Gift
import belrevia.core.utils.domain.models.Gender

/**
 * The gifts screen of a member of the given gender: the loaded pages of the chosen direction, the
 * last page number and the counter of new gifts. errorType is null while nothing failed.
 */
data class State(
    val userId: Int,
    val isPaid: Boolean,
    val gender: Gender,
    val newGiftsCounter: Int,
    val isLoading: Boolean = false,
    val errorType: ErrorType? = null,
    val gifts: List<Gift> = emptyList(),
    val allItemsReceived: Boolean = false,
    val page: Int = 0,
    val reportReceivedGiftsViewed: Boolean = false,
    val giftsFilterByDirection: GiftsFilterByDirection = GiftsFilterByDirection.Received
) {
    sealed class GiftsFilterByDirection {
        data object Received : GiftsFilterByDirection()
        data object Sent : GiftsFilterByDirection()
    }

    sealed class ErrorType {
        data class Empty(val title: String, val message: String) : ErrorType()
        data class User(val message: String) : ErrorType()
        data object Service : ErrorType()
        data object Network : ErrorType()
    }
}
