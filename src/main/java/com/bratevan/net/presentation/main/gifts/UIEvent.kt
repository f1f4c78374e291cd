/*
 * Lists the user actions the gifts screen can report as a sealed hierarchy, so a `when` over them
 * must handle each case. UIEventTransformer turns each one into a Wish for the feature.
 */
package com.bratevan.net.presentation.main.gifts

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class UIEvent {

    @StabilityInferred(parameters = 0)
    data object ClickNavigationButton : UIEvent()

    @StabilityInferred(parameters = 0)
    data object ClickReceivedTab : UIEvent()

    @StabilityInferred(parameters = 0)
    data object ClickSentTab : UIEvent()

    @StabilityInferred(parameters = 0)
    data object SwipeToRefresh : UIEvent()

    /**
     * The only event that carries data. Its userId is passed unchanged into Wish.ShowProfile.
     */
    @StabilityInferred(parameters = 0)
    data class ClickDialogItem(
        val userId: Int,
    ) : UIEvent()

    @StabilityInferred(parameters = 0)
    data object ClickHighlightedTitle : UIEvent()

    @StabilityInferred(parameters = 0)
    data object ScrollToNextPortionLabel : UIEvent()

    @StabilityInferred(parameters = 0)
    data object ClickBackPressedButton : UIEvent()

    @StabilityInferred(parameters = 0)
    data object DisplayReceivedGifts: UIEvent()
}
