/*
 * Translates design-seven UI events into TrialTariffPopupFeature Wishes. Bindings uses it for the
 * view-to-feature connection. Each event maps to exactly one Wish, with no state.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class UIEventTransformer : (UIEvent) -> TrialTariffPopupFeature.Wish {
    override fun invoke(uiEvent: UIEvent): TrialTariffPopupFeature.Wish =
        when (uiEvent) {
            UIEvent.SelectAndGetTrialSubscription ->
                TrialTariffPopupFeature.Wish.SelectAndGetTrialSubscription
            UIEvent.ClickFirstTariffCard ->
                TrialTariffPopupFeature.Wish.SelectFirstSubscription
            UIEvent.ClickSecondTariffCard ->
                TrialTariffPopupFeature.Wish.SelectSecondSubscription
            UIEvent.ClickThirdTariffCard ->
                TrialTariffPopupFeature.Wish.SelectThirdSubscription
            UIEvent.GetSubscription ->
                TrialTariffPopupFeature.Wish.GetSubscription
            // Reporting that the popup was shown becomes the Wish that marks it as delivered.
            UIEvent.PopupShowed -> TrialTariffPopupFeature.Wish.MarkPopupAsDelivery
            UIEvent.TryClosePopup -> TrialTariffPopupFeature.Wish.TryClosePopup
        }
}
