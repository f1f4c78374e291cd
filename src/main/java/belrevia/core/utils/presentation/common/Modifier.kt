/*
 * Adds a click handler that reacts to taps without drawing any press ripple or highlight. It is
 * built through composed, so each place that uses it remembers its own interaction source.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

fun Modifier.clickableNonIndication(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        // Uses the name "clickable", so inspector tools list it the same way as the standard
        // modifier.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // Remembering the source keeps it the same across recompositions instead of creating a new one
    // on each pass.
    val source = remember { MutableInteractionSource() }

    Modifier.clickable(
        interactionSource = source,
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}
