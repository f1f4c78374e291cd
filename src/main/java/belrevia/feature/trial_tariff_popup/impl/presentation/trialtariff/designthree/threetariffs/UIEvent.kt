/*
 * Lists the user actions the three-tariff screen emits. Each one is a singleton object, so events
 * carry no data.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs

sealed class UIEvent{
    object TryClosePopup:UIEvent()
    object SelectAndGetTrialSubscription:UIEvent()
    object GetSubscription:UIEvent()
    object Mute:UIEvent()
    object Play:UIEvent()
    object Pause:UIEvent()
    object PopupShowed:UIEvent()

    /**
     * UIEventTransformer maps these card clicks to selecting the first, second or third
     * subscription.
     */
    object ClickFirstTariffCard:UIEvent()
    object ClickSecondTariffCard:UIEvent()
    object ClickThirdTariffCard:UIEvent()
}
