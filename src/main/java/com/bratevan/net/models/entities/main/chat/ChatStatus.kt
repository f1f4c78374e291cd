package com.bratevan.net.models.entities.main.chat

/**
 * What the member may do in a chat, with the server's text explaining it.
 */
sealed class ChatStatus {
    object FullAccess : ChatStatus()
    object OnlyReadWithBuy : ChatStatus()
    data class LimitReached(val message: String) : ChatStatus()
    data class RequiredSubscription(val message: String) : ChatStatus()
    data class NeedConfirmEmail(val message: String) : ChatStatus()
    data class SuggestSend(val message: String) : ChatStatus()
    data class ChatForCoins(val message: String, val hasEnoughCoins: Boolean, val price: Int) : ChatStatus()
    data class OutsideSearchPhotoFilter(val message: String) : ChatStatus()
    data class OutsideSearchGenderFilter(val message: String) : ChatStatus()
    data class OutsideSearchFilterWithSendGift(val message: String) : ChatStatus()
    data class YouAreBlocked(val message: String) : ChatStatus()
    data class OnlyRead(val message: String) : ChatStatus()
    data class Other(val message: String) : ChatStatus()
}
