/*
 * Maps each three-tariff UIEvent to exactly one TrialTariffPopupFeature.Wish. Bindings applies it
 * to every event the activity emits.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class UIEventTransformer : Function1<UIEvent, TrialTariffPopupFeature.Wish> {
    override fun invoke(uiEvent: UIEvent): TrialTariffPopupFeature.Wish {
        // The when is exhaustive over the sealed UIEvent, so a new event won't compile until it is
        // given a wish here.
        return when (uiEvent) {
            UIEvent.GetSubscription -> TrialTariffPopupFeature.Wish.GetSubscription
            UIEvent.PopupShowed -> TrialTariffPopupFeature.Wish.MarkPopupAsDelivery
            UIEvent.TryClosePopup -> TrialTariffPopupFeature.Wish.TryClosePopup
            // Card clicks map by position: the first, second and third card each go to the
            // matching Select wish.
            UIEvent.ClickFirstTariffCard -> TrialTariffPopupFeature.Wish.SelectFirstSubscription
            UIEvent.ClickSecondTariffCard -> TrialTariffPopupFeature.Wish.SelectSecondSubscription
            UIEvent.ClickThirdTariffCard -> TrialTariffPopupFeature.Wish.SelectThirdSubscription
            UIEvent.SelectAndGetTrialSubscription -> TrialTariffPopupFeature.Wish.SelectAndGetTrialSubscription
        }
    }
}
