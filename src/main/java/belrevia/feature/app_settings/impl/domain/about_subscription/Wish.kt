/*
 * Argument-free intents the subscription feature accepts, each a singleton object.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription

sealed class Wish {
    object Close : Wish()
    object Unsubscribe : Wish()
    object ConfirmAction : Wish()
    object CancelAction : Wish()
    object ReadWarning : Wish()
}
