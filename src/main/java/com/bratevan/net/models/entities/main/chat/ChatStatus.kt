package com.bratevan.net.models.entities.main.chat

/**
 * What the member may do in a chat, with the server's text explaining it.
 */
sealed class ChatStatus {
    /**
     * The server's text about the status; "" for full access and read-only-with-buy.
     */
    open val message: String = ""

    object FullAccess : ChatStatus()
    object OnlyReadWithBuy : ChatStatus()
    data class LimitReached(override val message: String) : ChatStatus()
    data class RequiredSubscription(override val message: String) : ChatStatus()
    data class NeedConfirmEmail(override val message: String) : ChatStatus()
    data class SuggestSend(override val message: String) : ChatStatus()
    data class ChatForCoins(override val message: String, val hasEnoughCoins: Boolean, val price: Int) : ChatStatus()
    data class OutsideSearchPhotoFilter(override val message: String) : ChatStatus()
    data class OutsideSearchGenderFilter(override val message: String) : ChatStatus()
    data class OutsideSearchFilterWithSendGift(override val message: String) : ChatStatus()
    data class YouAreBlocked(override val message: String) : ChatStatus()
    data class OnlyRead(override val message: String) : ChatStatus()
    data class Other(override val message: String) : ChatStatus()
}
