/*
 * Maps each UIEvent one-to-one onto a TrialTariffPopupFeature wish.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class UIEventTransformer : (UIEvent) -> TrialTariffPopupFeature.Wish {
    override fun invoke(uiEvent: UIEvent): TrialTariffPopupFeature.Wish {
        // The when is exhaustive over the sealed class, so adding an event without a mapping fails
        // to compile.
        return when (uiEvent) {
            UIEvent.PopupShowed -> TrialTariffPopupFeature.Wish.MarkPopupAsDelivery
            UIEvent.GetSubscription -> TrialTariffPopupFeature.Wish.GetSubscription
            UIEvent.TryClosePopup -> TrialTariffPopupFeature.Wish.TryClosePopup
        }
    }
}
