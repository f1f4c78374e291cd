/*
 * Closed set of view actions that UIEventTransformer turns into feature wishes.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial

sealed class UIEvent {
    object TryClosePopup : UIEvent()
    object PopupShowed : UIEvent()
    object GetSubscription : UIEvent()
}
