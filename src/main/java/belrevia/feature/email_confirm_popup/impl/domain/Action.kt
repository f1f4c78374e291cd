/*
 * Commands the feature handles: start-up, a user Wish wrapped in Execute, and marking the popup as
 * delivered.
 */
package belrevia.feature.email_confirm_popup.impl.domain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class Action {
    object Init : Action()
    data class Execute(val wish: Wish) : Action()
    object MarkPopupAsDelivery : Action()
}
