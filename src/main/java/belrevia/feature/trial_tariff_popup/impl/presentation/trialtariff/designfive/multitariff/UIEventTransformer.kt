/*
 * Maps each screen event to the feature wish it triggers, and serves as the transformer for the
 * activity-to-feature binder connection.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish

class UIEventTransformer : (UIEvent) -> Wish {
    override fun invoke(uiEvent: UIEvent): Wish =
        when (uiEvent) {
            UIEvent.SelectAndGetTrialSubscription -> Wish.SelectAndGetTrialSubscription
            UIEvent.ClickFirstTariffCard -> Wish.SelectFirstSubscription
            UIEvent.ClickSecondTariffCard -> Wish.SelectSecondSubscription
            UIEvent.ClickThirdTariffCard -> Wish.SelectThirdSubscription
            UIEvent.GetSubscription -> Wish.GetSubscription
            UIEvent.PopupShowed -> Wish.MarkPopupAsDelivery
            UIEvent.TryClosePopup -> Wish.TryClosePopup
        }
}
