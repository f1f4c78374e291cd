/*
 * Declares the closed set of events the main screen sends to its store. Data classes carry a
 * payload, such as a hash, a link model, a notification model, an inner notification or a widget
 * action string. Data objects are payload-free clicks and toggles. Because Event is sealed, a when
 * expression over it needs no else branch, and it stops compiling once a new subclass is left
 * unhandled.
 */
package com.bratevan.net.impl.presentation

import com.bratevan.net.models.entities.innernotifications.InnerNotification
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.NotificationDataModel
import belrevia.core.utils.domain.models.promo.PromoTarget

/**
 * What the main screen reports to the store; eventToIntent maps each one to an intent.
 */
sealed class Event {
    /**
     * Init bundles three optional inputs, and any of them may be null. login holds a
     * DeepLinkingDataModel and password holds a NotificationDataModel, whatever their names
     * suggest.
     */
    data class Init(val login: DeepLinkingDataModel?, val password: NotificationDataModel?, val hash: String?) : Event()
    data object MainScreenShowed : Event()
    data class PushNotificationActionHandle(val data: NotificationDataModel) : Event()
    data class AppLinkHandle(val selectedTypeNew: DeepLinkingDataModel) : Event()
    data class InnerNotificationHandle(val type: InnerNotification) : Event()
    data class WidgetHandle(val action: String) : Event()
    /**
     * Drawer and bottom-bar clicks are distinct objects, so the store can react to the same target
     * differently per control.
     */
    data object ClickDrawerGameOfSympathy : Event()
    data object ClickBottomBarGameOfSympathy : Event()
    data object ClickDrawerMessages : Event()
    data object ClickBottomBarMessages : Event()
    data object ClickDrawerMyGuests : Event()
    data object ClickBottomBarMyGuests : Event()
    data object ClickDrawerHeader : Event()
    data object ClickBottomBarMyProfile : Event()
    data object ClickDrawerSearch : Event()
    data object ClickBottomBarSearch : Event()
    data object ClickDrawerBalance : Event()
    data object ClickDrawerDailyRewards : Event()
    data object ClickDrawerGetAbonementButton : Event()
    data object ClickDrawerGifts : Event()
    data object ClickDrawerHelp : Event()
    data object ClickDrawerMyPhoto : Event()
    data object ClickDrawerPolls : Event()
    data object ClickDrawerSettings : Event()
    data object ClickDrawerSympathies : Event()
    /**
     * Unlike Init's hash, this one is non-null.
     */
    data class AuthByHash(val hash: String) : Event()
    data class OnClickPromoActionButton(val target: PromoTarget) : Event()
    data object OnHideAdvertising : Event()
    data object DisableOpenAppAdvertising : Event()
    data object EnableOpenAppAdvertising : Event()
}
