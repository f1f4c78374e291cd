/*
 * Maps each only-trial UIEvent one-to-one onto a TrialTariffPopupFeature.Wish.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class UIEventTransformer : Function1<UIEvent, TrialTariffPopupFeature.Wish> {
    override fun invoke(uiEvent: UIEvent): TrialTariffPopupFeature.Wish {
        // The when is exhaustive over the sealed UIEvent, so adding an event fails to compile
        // until it is mapped here.
        return when (uiEvent) {
            UIEvent.GetSubscription -> TrialTariffPopupFeature.Wish.GetSubscription
            // PopupShowed becomes MarkPopupAsDelivery, the only mapping whose name differs.
            UIEvent.PopupShowed -> TrialTariffPopupFeature.Wish.MarkPopupAsDelivery
            UIEvent.TryClosePopup -> TrialTariffPopupFeature.Wish.TryClosePopup
        }
    }
}
