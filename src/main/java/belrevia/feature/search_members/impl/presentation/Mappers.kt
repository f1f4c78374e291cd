/*
 * Translates search-screen view events into store intents, returning null for events that should
 * be ignored. A clicked item is routed by its variant: a member opens by user id, a promo routes
 * by its target. The when has no else branch and is used as the return value, so a new event type
 * will not compile until a branch is added here.
 */
package belrevia.feature.search_members.impl.presentation

import belrevia.feature.search_members.api.domain.SearchMembersStore

/**
 * Exposed as a function value so the bindings can pass it straight to Flow.mapNotNull, which drops
 * the null results.
 */
internal val eventToIntentMapper: (SearchMembersView.Event) -> SearchMembersStore.Intent? = ::eventToIntent

private fun eventToIntent(event: SearchMembersView.Event): SearchMembersStore.Intent? {
    return when (event) {
        SearchMembersView.Event.ClickNavigationButton -> SearchMembersStore.Intent.Exit

        SearchMembersView.Event.ClickFilterButton -> SearchMembersStore.Intent.Filter

        // Tapping the chips opens the same filter flow as the filter button.
        SearchMembersView.Event.ClickChips -> SearchMembersStore.Intent.Filter

        is SearchMembersView.Event.SelectLocationFilter -> when (event.index) {
            // Location segments map by position: 0 is all, 1 is nearby; any other index returns
            // null and the event is dropped.
            0 -> SearchMembersStore.Intent.SwitchLocationAll
            1 -> SearchMembersStore.Intent.SwitchLocationNearby
            else -> null
        }

        SearchMembersView.Event.ClickEnableLocationButton -> SearchMembersStore.Intent.EnableLocation

        is SearchMembersView.Event.SelectActiveFilter -> when (event.index) {
            // Activity segments: 0 is all, 1 is recently active, 2 is online; other indexes return
            // null.
            0 -> SearchMembersStore.Intent.SwitchActiveAll
            1 -> SearchMembersStore.Intent.SwitchActiveRecently
            2 -> SearchMembersStore.Intent.SwitchActiveOnline
            else -> null
        }

        SearchMembersView.Event.Refresh -> SearchMembersStore.Intent.Refresh

        SearchMembersView.Event.Next -> SearchMembersStore.Intent.NextPage

        is SearchMembersView.Event.ClickMember -> when (event.item) {
            is ItemUIData.Member -> SearchMembersStore.Intent.ShowMember(event.item.userId)
            is ItemUIData.Promo -> SearchMembersStore.Intent.PromoRouteById(event.item.target)
        }

        // Location callbacks map one to one onto the store's location intents, passing the failure
        // message and the latitude and longitude through unchanged.
        SearchMembersView.Event.OnWaitingLocation -> SearchMembersStore.Intent.WaitingLocation

        is SearchMembersView.Event.OnFailureLocation -> SearchMembersStore.Intent.LocationNearbyNotAvailable(event.message)

        SearchMembersView.Event.OnGpsDisabled -> SearchMembersStore.Intent.LocationDisabled

        is SearchMembersView.Event.OnGetLocation -> SearchMembersStore.Intent.LocationNearbySuccess(
            event.latitude,
            event.longitude
        )
    }
}
