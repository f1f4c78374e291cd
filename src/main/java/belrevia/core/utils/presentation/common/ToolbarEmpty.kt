/*
 * Toolbar slot content that renders nothing inside a Row.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ToolbarEmpty() {
}
