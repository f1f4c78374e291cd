/*
 * Maps each screen event to exactly one Wish. It is a plain function object, so it can be passed
 * wherever a (UIEvent) -> Wish is expected.
 */
package com.bratevan.net.presentation.main.gifts

import androidx.compose.runtime.internal.StabilityInferred

import com.bratevan.net.features.main.gifts.GiftsFeature.Wish
import com.bratevan.net.features.main.gifts.State.GiftsFilterByDirection

@StabilityInferred(parameters = 0)
class UIEventTransformer : (UIEvent) -> Wish {

    override fun invoke(uiEvent: UIEvent): Wish {
        // The when has no else branch, so adding a UIEvent subclass will not compile until it gets
        // a mapping here.
        return when (uiEvent) {
            UIEvent.ClickNavigationButton -> Wish.NavigationAction
            // Tab clicks carry the filter direction itself, not the tab's position, so they keep
            // working when the tab order changes with gender.
            UIEvent.ClickReceivedTab -> Wish.ApplyFilter(GiftsFilterByDirection.Received)
            UIEvent.ClickSentTab -> Wish.ApplyFilter(GiftsFilterByDirection.Sent)
            UIEvent.SwipeToRefresh -> Wish.Refresh
            is UIEvent.ClickDialogItem -> Wish.ShowProfile(uiEvent.userId)
            UIEvent.ClickHighlightedTitle -> Wish.HighlightedProfile
            UIEvent.ScrollToNextPortionLabel -> Wish.NextPortion
            UIEvent.ClickBackPressedButton -> Wish.Exit
            UIEvent.DisplayReceivedGifts -> Wish.ReportGiftsViewing
        }
    }
}
