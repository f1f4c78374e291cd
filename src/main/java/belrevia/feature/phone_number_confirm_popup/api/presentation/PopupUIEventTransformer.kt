/*
 * Maps UI events to popup wishes: Showed yields MarkPopupAsDelivery, and every other event yields
 * null.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

import belrevia.feature.popups.api.domain.PopupFeature

class PopupUIEventTransformer : Function1<UIEvent, PopupFeature.Wish?> {
    override fun invoke(uiEvent: UIEvent): PopupFeature.Wish? = when (uiEvent) {
        UIEvent.Showed -> PopupFeature.Wish.MarkPopupAsDelivery
        else -> null
    }
}
