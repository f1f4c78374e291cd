/*
 * Lists as a sealed hierarchy the events a screen reports, most as data objects or data classes
 * carrying a user id, a filter index or a promo target; UIEventTransformer must map each case,
 * because its when over this class is exhaustive.
 */
package com.bratevan.net.presentation.main.dialogs

import belrevia.core.utils.domain.models.promo.PromoTarget

sealed class UIEvent {
    /**
     * UIEventTransformer maps 1, 2 and 3 to specific users filters and any other index, 0
     * included, to UsersFilter.All.
     */
    data class ClickUserFilterValue(val index: Int) : UIEvent()

    data object ClickBackPressedButton : UIEvent()

    data object ClickAllMessagesTab : UIEvent()

    data object ClickNewMessagesTab : UIEvent()

    data object SwipeToRefresh : UIEvent()

    data class LongClickDialogItem(val userId: Int) : UIEvent()

    data object ClickCancelDeleteDialog : UIEvent()

    data object ClickConfirmDeleteDialog : UIEvent()

    data object ClickMarkAllMessagesAsReadButton : UIEvent()

    data object ClickConfirmMarkAllMessagesAsRead : UIEvent()

    data object ClickCancelMarkAllMessagesAsRead : UIEvent()

    data class ClickDialogItem(val userId: Int) : UIEvent()

    data object ClickHighlightedTitle : UIEvent()

    data object ScrollToNextPortionLabel : UIEvent()

    data object UpdatePushNotifyWarningStatus : UIEvent()

    data object ClickClosePushNotifyWarningButton : UIEvent()

    data object ClickTurnOnPushNotifyWarningButton : UIEvent()

    data class ClickPromo(val target: PromoTarget) : UIEvent()

    /**
     * Compares and hashes by userId alone; the protected no-arg constructor leaves userId at 0,
     * which only the Int constructor overrides.
     */
    class SwipeDeleteDialog protected constructor() : UIEvent() {
        var userId = 0
            private set

        constructor(userId: Int) : this() {
            this.userId = userId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SwipeDeleteDialog) return false
            return userId == other.userId
        }

        override fun hashCode(): Int = userId

        override fun toString(): String = "SwipeDeleteDialog(userId=$userId)"
    }
}
