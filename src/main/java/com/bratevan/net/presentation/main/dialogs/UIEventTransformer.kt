/*
 * Converts each UIEvent into the DialogsFeature Wish it requests, one wish per event, though
 * long-click and swipe both start the same delete flow. Because the when is an expression over a
 * sealed class, it must cover every event, so a new UIEvent fails to compile until it gets a
 * branch here.
 */
package com.bratevan.net.presentation.main.dialogs

import com.bratevan.net.features.main.dialogs.DialogsFeature.Wish
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter

class UIEventTransformer : ((UIEvent) -> Wish)
{
    override fun invoke(uiEvent: UIEvent): Wish =
            when (uiEvent)
            {
                is UIEvent.ClickUserFilterValue -> {
                    // Example: index 2 gives FavoritesOnly; 0, negative or out-of-range values
                    // fall back to All.
                    val filter = when (uiEvent.index) {
                        1 -> UsersFilter.ActiveOnly
                        2 -> UsersFilter.FavoritesOnly
                        3 -> UsersFilter.OnlineOnly
                        else -> UsersFilter.All
                    }
                    Wish.ApplyUsersFilter(filter)
                }

                UIEvent.ClickAllMessagesTab -> Wish.ApplyMessagesFilter(MessagesFilter.All)

                UIEvent.ClickNewMessagesTab -> Wish.ApplyMessagesFilter(MessagesFilter.NewOnly)

                UIEvent.SwipeToRefresh -> Wish.Refresh

                is UIEvent.LongClickDialogItem ->
                    Wish.DeleteDialog(Wish.DeleteDialog.Type.Info(uiEvent.userId))

                is UIEvent.SwipeDeleteDialog ->
                    Wish.DeleteDialog(Wish.DeleteDialog.Type.Info(uiEvent.userId))

                // Cancel and Confirm carry no user id; only the Info step, from long-click or
                // swipe, names the dialog.
                UIEvent.ClickCancelDeleteDialog -> Wish.DeleteDialog(Wish.DeleteDialog.Type.Cancel)

                UIEvent.ClickConfirmDeleteDialog -> Wish.DeleteDialog(Wish.DeleteDialog.Type.Confirm)

                // Same three-step shape as deletion: the button asks with Info, then a Confirm or
                // Cancel click answers.
                UIEvent.ClickMarkAllMessagesAsReadButton -> Wish.MarkAllMessagesAsRead(Wish.MarkAllMessagesAsRead.Type.Info)

                UIEvent.ClickConfirmMarkAllMessagesAsRead -> Wish.MarkAllMessagesAsRead(Wish.MarkAllMessagesAsRead.Type.Confirm)

                UIEvent.ClickCancelMarkAllMessagesAsRead -> Wish.MarkAllMessagesAsRead(Wish.MarkAllMessagesAsRead.Type.Cancel)

                is UIEvent.ClickDialogItem -> Wish.ShowChat(uiEvent.userId)

                UIEvent.ClickHighlightedTitle -> Wish.HighlightedProfile

                UIEvent.ScrollToNextPortionLabel -> Wish.NextPortion

                // Clicking the warning's close button is turned into the remind-me-later wish.
                UIEvent.ClickClosePushNotifyWarningButton -> Wish.TurnOnPushNotifyRemindMeLater

                UIEvent.ClickTurnOnPushNotifyWarningButton -> Wish.TurnOnPushNotify

                UIEvent.UpdatePushNotifyWarningStatus -> Wish.UpdatePushNotifyWarningStatus

                UIEvent.ClickBackPressedButton-> Wish.Exit

                is UIEvent.ClickPromo -> Wish.ClosePromo(uiEvent.target)

            }
}
