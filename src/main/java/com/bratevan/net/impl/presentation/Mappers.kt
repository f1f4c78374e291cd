/*
 * Translates UI events into store intents through one lambda, eventToIntent, which takes an Event
 * and returns the matching AppStore.Intent, or null. Navigation clicks are grouped so that drawer
 * and bottom bar entries for the same section yield one shared route intent, while events carrying
 * data pass their fields straight into the intent.
 */
package com.bratevan.net.impl.presentation

import com.bratevan.net.api.domain.AppStore

/**
 * The when has no else branch and serves as the lambda's result, so it must cover every Event
 * case, and adding a new Event fails to compile until it is mapped here.
 */
val eventToIntent = { event: Event ->
    when (event) {
        is Event.Init -> AppStore.Intent.Init(event.login, event.password, event.hash)
        Event.MainScreenShowed -> AppStore.Intent.AdvertisingInit
        is Event.PushNotificationActionHandle -> AppStore.Intent.PushNotificationHandle(event.data)
        is Event.AppLinkHandle -> AppStore.Intent.AppLinkHandle(event.selectedTypeNew)
        is Event.InnerNotificationHandle -> AppStore.Intent.InnerNotificationHandle(event.type)
        is Event.WidgetHandle -> AppStore.Intent.WidgetHandle(event.action)
        // Listing several constants before one arrow makes them share a branch, so a drawer click
        // and a bottom bar click on the same section yield the same intent.
        Event.ClickDrawerGameOfSympathy,
        Event.ClickBottomBarGameOfSympathy,
        -> AppStore.Intent.RouteGameOfSympathy
        Event.ClickDrawerMessages,
        Event.ClickBottomBarMessages,
        -> AppStore.Intent.RouteMessages
        Event.ClickDrawerMyGuests,
        Event.ClickBottomBarMyGuests,
        -> AppStore.Intent.RouteMyGuests
        Event.ClickDrawerHeader,
        Event.ClickBottomBarMyProfile,
        -> AppStore.Intent.RouteMyProfile
        Event.ClickDrawerSearch,
        Event.ClickBottomBarSearch,
        -> AppStore.Intent.RouteSearch
        Event.ClickDrawerBalance -> AppStore.Intent.RouteBalance
        Event.ClickDrawerDailyRewards -> AppStore.Intent.RouteDailyRewards
        Event.ClickDrawerGetAbonementButton -> AppStore.Intent.RouteGetAbonement
        Event.ClickDrawerGifts -> AppStore.Intent.RouteGifts
        Event.ClickDrawerHelp -> AppStore.Intent.RouteHelp
        Event.ClickDrawerMyPhoto -> AppStore.Intent.RouteMyPhoto
        Event.ClickDrawerPolls -> AppStore.Intent.RoutePolls
        Event.ClickDrawerSettings -> AppStore.Intent.RouteSettings
        Event.ClickDrawerSympathies -> AppStore.Intent.RouteSympathies
        is Event.AuthByHash -> AppStore.Intent.AuthByHash(event.hash)
        is Event.OnClickPromoActionButton -> AppStore.Intent.PromoRouteByTarget(event.target)
        // This is the only branch that yields null, which makes the lambda's return type
        // AppStore.Intent? for every caller.
        Event.OnHideAdvertising -> null
        Event.DisableOpenAppAdvertising -> AppStore.Intent.DisableOpenAppAdvertising
        Event.EnableOpenAppAdvertising -> AppStore.Intent.EnableOpenAppAdvertising
    }
}
