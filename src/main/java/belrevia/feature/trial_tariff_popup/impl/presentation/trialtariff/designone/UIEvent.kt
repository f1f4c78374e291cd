/*
 * Three user actions that the design-one popup screen reports.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone

sealed class UIEvent {
    object GetSubscription : UIEvent()
    object PopupShowed : UIEvent()
    object TryClosePopup : UIEvent()
}
