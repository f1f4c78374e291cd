/*
 * Maps each UIEvent to one GuestsFeature.Wish, and BindingsFactory applies it on the binding from
 * the fragment to the feature. The when is an expression over the sealed UIEvent, so it must cover
 * every event, and adding a new event will not compile until it gets a case here.
 */
package com.bratevan.net.presentation.main.guests

import com.bratevan.net.features.main.guests.GuestsFeature
import com.bratevan.net.models.entities.main.guests.GuestsFilterByUsers

class UIEventTransformer : (UIEvent) -> GuestsFeature.Wish {

    override fun invoke(uiEvent: UIEvent): GuestsFeature.Wish =
        when(uiEvent) {
            UIEvent.ClickNavigationButton -> GuestsFeature.Wish.NavigationAction
            UIEvent.ClickTabAll -> GuestsFeature.Wish.ApplyFilter(GuestsFilterByUsers.All)
            UIEvent.ClickTabActive -> GuestsFeature.Wish.ApplyFilter(GuestsFilterByUsers.VisitedRecently)
            UIEvent.ClickTabFavorites -> GuestsFeature.Wish.ApplyFilter(GuestsFilterByUsers.Favorites)
            UIEvent.RefreshRequest -> GuestsFeature.Wish.Refresh
            is UIEvent.ClickDialogItem -> GuestsFeature.Wish.ShowProfile(uiEvent.userId)
            UIEvent.ClickHighlightedTitle -> GuestsFeature.Wish.HighlightedProfile
            // RefreshRequest and SwipeToRefresh both become Refresh, so the feature cannot tell
            // the two triggers apart.
            UIEvent.SwipeToRefresh -> GuestsFeature.Wish.Refresh
            is UIEvent.ClickPromo -> GuestsFeature.Wish.ClosePromo(uiEvent.target)
            UIEvent.ScrollToNextPortionLabel -> GuestsFeature.Wish.NextPortion
            UIEvent.ClickBackPressedButton -> GuestsFeature.Wish.Exit
            UIEvent.DisplayReceivedGifts -> GuestsFeature.Wish.ReportGuestsViewing
        }
}
