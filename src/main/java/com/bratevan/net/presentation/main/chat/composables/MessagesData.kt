/*
 * Bundles a nullable, untyped map of message groups, common-interests data and a flag for whether
 * all messages were received.
 */
package com.bratevan.net.presentation.main.chat.composables

data class MessagesData(
    val messagesGroup: Map<*, *>?,
    val commonInterestsData: CommonInterestsData = CommonInterestsData(),
    val isAllReceived: Boolean,
)
