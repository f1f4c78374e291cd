/*
 * Maps each UIEvent one-to-one to a feature Wish. Bindings applies it on the view-to-feature
 * connection.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature

class UIEventTransformer: (UIEvent) -> TrialTariffPopupFeature.Wish{
    /**
     * Because `when` is used as an expression over a sealed class, adding a UIEvent without a
     * branch here stops compilation.
     */
    override fun invoke(uiEvent: UIEvent): TrialTariffPopupFeature.Wish =
         when(uiEvent){
            // Sent as a single Wish, separate from a card click followed by GetSubscription.
            UIEvent.SelectAndGetTrialSubscription -> TrialTariffPopupFeature.Wish.SelectAndGetTrialSubscription
            UIEvent.ClickFirstTariffCard -> TrialTariffPopupFeature.Wish.SelectFirstSubscription
            UIEvent.ClickSecondTariffCard -> TrialTariffPopupFeature.Wish.SelectSecondSubscription
            UIEvent.ClickThirdTariffCard -> TrialTariffPopupFeature.Wish.SelectThirdSubscription
            UIEvent.GetSubscription -> TrialTariffPopupFeature.Wish.GetSubscription
            // The screen reporting that it is shown becomes the Wish that marks the popup as
            // delivered.
            UIEvent.PopupShowed -> TrialTariffPopupFeature.Wish.MarkPopupAsDelivery
            UIEvent.TryClosePopup -> TrialTariffPopupFeature.Wish.TryClosePopup
            UIEvent.Mute -> TrialTariffPopupFeature.Wish.MuteVideo
             UIEvent.Pause -> TrialTariffPopupFeature.Wish.PauseVideo
             UIEvent.Play -> TrialTariffPopupFeature.Wish.PlayVideo

        }
}
