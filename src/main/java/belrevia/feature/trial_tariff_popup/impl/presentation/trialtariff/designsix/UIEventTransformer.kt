/*
 * Maps each screen event onto one TrialTariffPopupFeature wish. Because the when over the sealed
 * UIEvent is exhaustive, a new event will not compile until it is mapped here.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class UIEventTransformer : (UIEvent) -> TrialTariffPopupFeature.Wish {
    override fun invoke(uiEvent: UIEvent): TrialTariffPopupFeature.Wish {
        return when (uiEvent) {
            UIEvent.GetSubscription -> TrialTariffPopupFeature.Wish.GetSubscription
            // Reporting that the popup was shown becomes the wish that marks it as delivered.
            UIEvent.PopupShowed -> TrialTariffPopupFeature.Wish.MarkPopupAsDelivery
            UIEvent.TryClosePopup -> TrialTariffPopupFeature.Wish.TryClosePopup
        }
    }

}
