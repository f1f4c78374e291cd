/*
 * Maps each UIEvent to one TrialTariffPopupFeature Wish; because the when covers the sealed class
 * exhaustively, a new UIEvent will not compile until it is mapped here.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class UIEventTransformer : (UIEvent) -> TrialTariffPopupFeature.Wish {
    override fun invoke(uiEvent: UIEvent) = when (uiEvent) {
        UIEvent.GetSubscription -> TrialTariffPopupFeature.Wish.GetSubscription

        UIEvent.PopupShowed -> TrialTariffPopupFeature.Wish.MarkPopupAsDelivery

        UIEvent.TryClosePopup -> TrialTariffPopupFeature.Wish.TryClosePopup
    }
}
