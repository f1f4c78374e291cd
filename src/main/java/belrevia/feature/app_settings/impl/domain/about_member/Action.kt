/*
 * Inputs to the about-member logic: a wish to run, or a subscription check result.
 */
package belrevia.feature.app_settings.impl.domain.about_member

sealed class Action {
    data class Execute(val wish: Wish) : Action()
    data class CheckSubscription(val exist: Boolean) : Action()
}
