/*
 * Lists the three user actions the popup screen reports.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

sealed class UIEvent {
    object GetSubscription : UIEvent()
    object PopupShowed : UIEvent()
    object TryClosePopup : UIEvent()
}
