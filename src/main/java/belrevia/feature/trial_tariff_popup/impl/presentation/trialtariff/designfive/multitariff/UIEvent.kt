/*
 * Lists the user actions the multi-tariff screen sends, and UIEventTransformer maps each of them
 * to one feature wish.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff

sealed class UIEvent {
    object PopupShowed : UIEvent()
    object TryClosePopup : UIEvent()
    object ClickFirstTariffCard : UIEvent()
    object ClickSecondTariffCard : UIEvent()
    object ClickThirdTariffCard : UIEvent()
    object GetSubscription : UIEvent()
    object SelectAndGetTrialSubscription : UIEvent()
}
