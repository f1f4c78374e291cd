/*
 * Lists the user actions the guests screen reports to the feature, and UIEventTransformer maps
 * each one to a wish. Only ClickDialogItem and ClickPromo carry data: a user id and a promo
 * target.
 */
package com.bratevan.net.presentation.main.guests

import belrevia.core.utils.domain.models.promo.PromoTarget

sealed class UIEvent {
    data object ClickNavigationButton : UIEvent()
    data class ClickDialogItem(val userId: Int) : UIEvent()
    data object ClickHighlightedTitle : UIEvent()
    data object RefreshRequest : UIEvent()
    data object ScrollToNextPortionLabel : UIEvent()
    data object SwipeToRefresh : UIEvent()
    data object ClickTabAll : UIEvent()
    data object ClickTabActive : UIEvent()
    data object ClickTabFavorites : UIEvent()
    data object ClickBackPressedButton : UIEvent()
    data class ClickPromo(val target: PromoTarget) : UIEvent()
    data object DisplayReceivedGifts : UIEvent()
}
