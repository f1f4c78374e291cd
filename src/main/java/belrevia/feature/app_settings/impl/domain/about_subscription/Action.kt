/*
 * Actions reach the actor either as wrapped user wishes or as the bootstrap Init.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription

sealed class Action {
    data class Execute(val wish: Wish): Action()
    object Init: Action()
}
