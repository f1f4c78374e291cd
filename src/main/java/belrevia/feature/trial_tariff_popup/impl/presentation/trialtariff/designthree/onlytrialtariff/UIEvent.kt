/*
 * Lists the user actions the activity emits; UIEventTransformer turns each one into a feature
 * wish.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff

sealed class UIEvent {
    object PopupShowed : UIEvent()
    object GetSubscription : UIEvent()
    object TryClosePopup : UIEvent()
    object Play : UIEvent()
    object Pause : UIEvent()
    object Mute : UIEvent()
}
