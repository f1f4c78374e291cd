/*
 * Defines the closed set of one-off chat events that observers outside the feature react to, such
 * as error popups, clipboard copies, navigation, media pickers and scrolling. Because the class is
 * sealed, every subtype is declared here, so a `when` over News can be exhaustive. The data-class
 * events carry exactly the values the observer needs to act.
 */
package com.bratevan.net.features.main.chat.attached

import com.bratevan.net.features.main.chat.State.Dialog.MessageContextMenu.MenuItem as MessageContextMenuElement
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.profile.PhotosData.Photo

/**
 * Просто события наблюдаемые извне.
 */
sealed class News {
    data object NetworkErrorPopup : News()
    data class ServiceErrorPopup(val message: String) : News()

    data object ShowCongratulationInChat : News()
    data object TurnOnPushNotify : News()
    /**
     * menuItems reuse the menu item type from the chat State's message context menu dialog, so
     * this event and that dialog state share one model.
     */
    data class ShowMessageContextMenu(
        val date: Long,
        val menuItems: List<MessageContextMenuElement>,
    ) : News()
    data class CopyMessageText(val text: String) : News()
    data class CopyUserIdToClipboard(val userId: Int) : News()
    data object TakePhoto : News()
    data object OpenGallery : News()
    data object NavigateToMyPhotosScreen : News()
    data object ShowVoiceRecordHint : News()
    data object NavigateToBack : News()
    data object GetCoins : News()
    data object NavigateToSubscriptionStoreScreen : News()
    data object ScrollToLastMessage : News()
    data class ShowMessage(val text: String) : News()
    data class ShowProfileScreen(
        val username: String,
        val name: String,
        val age: Int,
        val gender: Gender,
        val thumbPhotoUrl: String,
        val photoUrl: String,
    ) : News()

    data class ShowReportScreen(
        val userId: Int,
        val name: String,
        val age: Int,
        val gender: Gender,
        val photoUrl: String,
        val location: String,
    ) : News()

    /**
     * photoThumbUrl and photos are nullable, unlike the URL fields of the other screen events, so
     * observers must handle their absence.
     */
    data class ShowGiftStoreScreen(
        val userId: Int,
        val name: String,
        val gender: Gender,
        val photoThumbUrl: String?,
        val photos: List<Photo>?,
    ) : News()

    data class ShowFullscreenImage(
        val thumbUrl: String,
        val url: String,
    ) : News()
}
