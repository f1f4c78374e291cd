/*
 * User actions of the three-tariff screen: the three shared popup actions, one click per tariff
 * card, and a combined select-and-buy action.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff

sealed class UIEvent {
    object TryClosePopup : UIEvent()
    object PopupShowed : UIEvent()
    object GetSubscription : UIEvent()

    object ClickFirstTariffCard : UIEvent()
    object ClickSecondTariffCard : UIEvent()
    object ClickThirdTariffCard : UIEvent()

    object SelectAndGetTrialSubscription : UIEvent()
}
