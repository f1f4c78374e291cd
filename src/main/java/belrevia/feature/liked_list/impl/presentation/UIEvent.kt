/*
 * Lists each user action the likes screen can send. BindingsFactory passes them from the view
 * through UIEventTransformer into the feature.
 */
package belrevia.feature.liked_list.impl.presentation

import belrevia.core.utils.domain.models.promo.PromoTarget

// Events sent by the likes screen
sealed class UIEvent {
    data object SwipeToRefresh : UIEvent()
    data object ClickTabLikedMe : UIEvent()
    data object ClickTabILiked : UIEvent()
    data object ClickTabMutual : UIEvent()
    /**
     * Carries only the clicked user's id, not the whole item.
     */
    data class ClickDialogItem(val userId: Int) : UIEvent()
    data object ScrollToNextPortionLabel : UIEvent()
    data class ClickPromo(val target: PromoTarget) : UIEvent()
    data object ClickHighlightedTitle : UIEvent()
    data object ClickPayServiceButton : UIEvent()
    data object ClickBuySubscriptionButton : UIEvent()
    data object ClickBackPressedButton : UIEvent()
    data object RefreshRequest : UIEvent()
    data object DisplayReceivedLikes : UIEvent()
}
