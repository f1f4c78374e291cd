/*
 * Holds the screen state that viewModelTransformer builds and the fragment receives through
 * stateRelay. As a data class it has structural equality, and its defaults describe an empty,
 * non-loading list on tab index 0 with no placeholder.
 */
package com.bratevan.net.presentation.main.guests

import com.bratevan.net.presentation.main.guests.composables.GuestItemData

import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import belrevia.feature.advertising.impl.presentation.AdvertisingUIData

data class ViewModel(
    val tabReverseDirection: Boolean? = null,
    val tabSelectedIndex: Int = 0,
    val items: List<GuestItemData> = listOf(),
    val advertising: Map<Int, AdvertisingUIData>? = null,
    val nativeAdvertisingOnly: List<Pair<Int, AdvertisingUIData>>? = null,
    val loading: Boolean = false,
    val allItemsReceived: Boolean = false,
    val counter: Int = 0,
    val notSuccessPlaceholderData: NotSuccessPlaceholderData? = null,
    val reportReceivedGuestsViewing: Boolean = false
)
