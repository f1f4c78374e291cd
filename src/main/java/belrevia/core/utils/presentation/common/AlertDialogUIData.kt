/*
 * Immutable Compose state for a dialog; the defaults describe a hidden, empty one.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.runtime.Stable

@Stable
data class AlertDialogUIData(
    val title: String = "",
    val message: String = "",
    val visible: Boolean = false
)
