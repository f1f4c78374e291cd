/*
 * Asks for focus and discards any exception that requestFocus throws.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.ui.focus.FocusRequester

fun FocusRequester.requestFocusSafely() {
    try {
        requestFocus()
    } catch (ignore: Exception) {
    }
}
