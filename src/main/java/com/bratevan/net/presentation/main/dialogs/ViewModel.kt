/*
 * Immutable state for a screen listing contact items, with loading mode, optional advertising
 * keyed by integer, a placeholder for unsuccessful results, a push-notification prompt and one
 * modal dialog. The defaults describe an empty, idle screen, so callers build new states from it
 * with copy().
 */
package com.bratevan.net.presentation.main.dialogs

import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import belrevia.core.utils.presentation.common.ContactItemData
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import belrevia.feature.advertising.impl.presentation.AdvertisingUIData

data class ViewModel(
    val dropDownMenuSelectedIndex: Int = 0,
    val tabSelectedIndex: Int = 0,
    val items: List<ContactItemData> = emptyList(),
    val advertising: Map<Int, AdvertisingUIData>? = null,
    val nativeAdvertisingOnly: List<Pair<Int, AdvertisingUIData>>? = null,
    val loading: Loading = Loading.None,
    val allItemsReceived: Boolean = false,
    val notSuccessPlaceholderData: NotSuccessPlaceholderData? = null,
    val markAllMessagesAsReadButtonVisible: Boolean = false,
    val turnOnPushNotificationsData: TurnOnPushNotificationsData = TurnOnPushNotificationsData(),
    val modalDialog: ModalDialog = ModalDialog.None
) {

    /**
     * The state holds a single ModalDialog value, so at most one dialog is shown at a time; None
     * means no dialog.
     */
    sealed class ModalDialog {
        data object None : ModalDialog()
        data class MarkAllMessagesAsRead(val confirmDialogData: ConfirmDialogData) : ModalDialog()
        data class DeleteDialog(val confirmDialogData: ConfirmDialogData) : ModalDialog()
    }

    /**
     * This is a plain class, not a data class, so two instances with the same fields are not
     * equal.
     */
    class TurnOnPushNotificationsData(
        val visible: Boolean = false,
        val firstTitle: String = "",
        val secondTitle: String = "",
        val buttonTitle: String = ""
    )

    /**
     * Exactly one loading mode applies at a time; None is the default.
     */
    sealed class Loading {
        data object Bottom : Loading()
        data object Centered : Loading()
        data object None : Loading()
    }

}
