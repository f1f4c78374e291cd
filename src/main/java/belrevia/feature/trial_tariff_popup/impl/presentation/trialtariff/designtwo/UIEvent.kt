/*
 * Lists the three user actions the design-two popup screen dispatches.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo

sealed class UIEvent {
    object GetSubscription : UIEvent()
    object PopupShowed : UIEvent()
    object TryClosePopup : UIEvent()
}
