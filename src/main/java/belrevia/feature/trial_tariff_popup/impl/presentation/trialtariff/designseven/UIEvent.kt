/*
 * Actions the design-seven screen emits, each mapped one-to-one to a feature Wish by
 * UIEventTransformer.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven

sealed class UIEvent {
    object SelectAndGetTrialSubscription : UIEvent()
    object ClickFirstTariffCard : UIEvent()
    object ClickSecondTariffCard : UIEvent()
    object ClickThirdTariffCard : UIEvent()
    object GetSubscription : UIEvent()
    object PopupShowed : UIEvent()
    object TryClosePopup : UIEvent()
}
