/*
 * Effects emitted by the actor and folded into state by the reducer. CancelSubscriptionSuccess
 * changes no state and accompanies navigating back.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription

sealed class Effect {
    data class InitSuccess(val title: String, val expiryData: Long): Effect()
    object Unsubscribe: Effect()
    object UnsubscribeConfirm: Effect()
    object UnsubscribeCancel: Effect()
    data class Loading(val value: Boolean): Effect()
    data class CancelSubscriptionError(val message: String): Effect()
    data class CancelSubscriptionSuccess(val message: String): Effect()
    object ClearError: Effect()
    object NetworkError: Effect()
}
