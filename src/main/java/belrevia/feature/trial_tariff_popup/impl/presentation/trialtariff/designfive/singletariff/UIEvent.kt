/*
 * User actions the popup sends; UIEventTransformer maps each one to a feature Wish.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff

sealed class UIEvent {
    object PopupShowed : UIEvent()
    object GetSubscription : UIEvent()
    object TryClosePopup : UIEvent()
}
