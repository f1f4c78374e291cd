/*
 * Holds everything the gifts screen renders as one immutable value. ViewModelTransformer builds a
 * new one from each feature State and sets all eight fields, so the defaults here only matter when
 * a ViewModel is constructed directly.
 */
package com.bratevan.net.presentation.main.gifts

import androidx.compose.runtime.internal.StabilityInferred

import com.bratevan.net.presentation.main.gifts.composables.UserGiftItemData

import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData

@StabilityInferred(parameters = 0)
data class ViewModel(
    val tabSelectedIndex: Int = 0,
    val tabs: List<Tab> = listOf(
        Tab.Received,
        Tab.Sent,
    ),
    val items: List<UserGiftItemData> = emptyList(),
    val loading: Loading = Loading.None,
    val allItemsReceived: Boolean = false,
    val counter: Int = 0,
    val notSuccessPlaceholderData: NotSuccessPlaceholderData? = null, 
    val reportReceivedGiftsViewing: Boolean = false ,
) {

    /**
     * tabSelectedIndex indexes into tabs, so the two must agree; the default order puts Received
     * at index 0.
     */
    @StabilityInferred(parameters = 0)
    sealed class Tab {

        @StabilityInferred(parameters = 0)
        data object Received : Tab()

        @StabilityInferred(parameters = 0)
        data object Sent : Tab()
    }

    /**
     * Centered is chosen while loading with no gifts yet, and Bottom while loading with gifts
     * already listed.
     */
    @StabilityInferred(parameters = 0)
    sealed class Loading {

        @StabilityInferred(parameters = 0)
        data object None : Loading()

        @StabilityInferred(parameters = 0)
        data object Centered : Loading()

        @StabilityInferred(parameters = 0)
        data object Bottom : Loading()
    }
}
