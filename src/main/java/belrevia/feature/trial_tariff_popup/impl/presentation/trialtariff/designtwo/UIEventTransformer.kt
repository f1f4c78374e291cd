/*
 * Maps each screen event one to one onto a feature wish. Because UIEvent is sealed, adding an
 * event breaks compilation until it is mapped here.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish

class UIEventTransformer: (UIEvent) -> Wish {
    override fun invoke(uiEvent: UIEvent): Wish = when(uiEvent) {
        UIEvent.GetSubscription -> Wish.GetSubscription
        UIEvent.PopupShowed -> Wish.MarkPopupAsDelivery
        UIEvent.TryClosePopup -> Wish.TryClosePopup
    }
}
