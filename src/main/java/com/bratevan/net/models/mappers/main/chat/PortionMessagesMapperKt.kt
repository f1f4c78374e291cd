/*
 * Translates the server's chat status code into a ChatStatus subtype. toChatStatus feeds a
 * messages response's four status fields to mapChatStatus, which the send path also calls
 * directly. The JvmName keeps the Java-facing class name PortionMessagesMapperKt.
 */
@file:JvmName("PortionMessagesMapperKt")

package com.bratevan.net.models.mappers.main.chat

import com.bratevan.net.models.entities.main.chat.ChatStatus
import com.bratevan.net.models.network.main.chat.ChatStatusNetwork
import com.bratevan.net.models.network.main.chat.GetMessagesResultNetwork

fun GetMessagesResultNetwork.toChatStatus(): ChatStatus =
    mapChatStatus(
        this.chatStatus,
        this.chatStatusDescription,
        this.chatStatusFilterType,
        this.chatStatusUnlockWays
    )

/**
 * Unknown or null codes fall to Other; a null description becomes an empty string wherever one is
 * kept.
 */
fun mapChatStatus(
    chatStatusNetwork: String?,
    chatStatusDescriptionNetwork: String?,
    chatStatusFilterTypeNetwork: String?,
    unlockWaysNetwork: ChatStatusNetwork.UnlockWays?
): ChatStatus {
    // FullAccess and OnlyReadWithBuy drop the description. Coin availability defaults to false and
    // the count to 0 when unlockWays or its fields are null.
    return when (chatStatusNetwork) {
        "msg_chat_limit_error" -> ChatStatus.LimitReached(
            chatStatusDescriptionNetwork ?: ""
        )
        "msg_chat_buy_abonement" -> ChatStatus.RequiredSubscription(
            chatStatusDescriptionNetwork ?: ""
        )
        "msg_chat_email_verified" -> ChatStatus.NeedConfirmEmail(
            chatStatusDescriptionNetwork ?: ""
        )
        "msg_chat_suggest_send" -> ChatStatus.SuggestSend(
            chatStatusDescriptionNetwork ?: ""
        )
        "msg_chat_buy_abonement_for_coins" -> ChatStatus.ChatForCoins(
            chatStatusDescriptionNetwork ?: "",
            unlockWaysNetwork?.coinsAvailable ?: false,
            unlockWaysNetwork?.coinsCount ?: 0
        )
        "msg_chat_full_access" -> ChatStatus.FullAccess
        "msg_chat_filter" -> if (chatStatusFilterTypeNetwork == "photo") {
            // Only filter type photo picks the photo filter; any other value, null included, gives
            // the gender filter, as on the send path, which passes null.
            ChatStatus.OutsideSearchPhotoFilter(chatStatusDescriptionNetwork ?: "")
        } else {
            ChatStatus.OutsideSearchGenderFilter(chatStatusDescriptionNetwork ?: "")
        }
        "msg_chat_only_read_buy" -> ChatStatus.OnlyReadWithBuy
        "msg_chat_filter_gift" -> ChatStatus.OutsideSearchFilterWithSendGift(
            chatStatusDescriptionNetwork ?: ""
        )
        "msg_member_blocked_by_contact_member" -> ChatStatus.YouAreBlocked(
            chatStatusDescriptionNetwork ?: ""
        )
        "msg_chat_only_read" -> ChatStatus.OnlyRead(
            chatStatusDescriptionNetwork ?: ""
        )
        else -> ChatStatus.Other(chatStatusDescriptionNetwork ?: "")
    }
}
