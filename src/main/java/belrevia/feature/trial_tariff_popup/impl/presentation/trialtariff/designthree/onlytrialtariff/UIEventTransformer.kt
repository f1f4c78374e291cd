/*
 * Maps each UIEvent to exactly one TrialTariffPopupFeature wish, and Bindings uses it on the
 * view-to-feature connection.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish

class UIEventTransformer : (UIEvent) -> Wish {
    override fun invoke(uiEvent: UIEvent): Wish {
        // The when is an expression over the sealed UIEvent, so a new event will not compile until
        // it is mapped here.
        return when (uiEvent) {
            is UIEvent.GetSubscription -> Wish.GetSubscription
            UIEvent.PopupShowed -> Wish.MarkPopupAsDelivery
            UIEvent.TryClosePopup -> Wish.TryClosePopup
            UIEvent.Mute -> Wish.MuteVideo
            UIEvent.Pause -> Wish.PauseVideo
            UIEvent.Play -> Wish.PlayVideo
        }
    }
}
