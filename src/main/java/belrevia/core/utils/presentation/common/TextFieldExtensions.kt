/*
 * Clears focus from the modified element when the soft keyboard is hidden after it was shown
 * during the current focus. onFocusEvent keeps hasFocus in state. While focused, the keyboard
 * visibility read from window insets keys a LaunchedEffect. That effect marks the keyboard as
 * shown, and on a later hide it clears focus.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import com.google.accompanist.insets.LocalWindowInsets

fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var hasFocus = remember { mutableStateOf(false) }
    val keyboardWasShown = remember { mutableStateOf(false) }

    if (hasFocus.value) {
        val isKeyboardVisible = LocalWindowInsets.current.ime.isVisible
        val focusManager = LocalFocusManager.current

        // The effect restarts on each visibility change. A true-then-false sequence sets
        // keyboardWasShown and then calls clearFocus.
        LaunchedEffect(isKeyboardVisible) {
            if (isKeyboardVisible) {
                keyboardWasShown.value = true
            } else if (keyboardWasShown.value) focusManager.clearFocus()
        }
    }

    onFocusEvent { state ->
        if (hasFocus.value != state.isFocused) {
            hasFocus.value = state.isFocused
            // Resetting on each new focus stops a keyboard that is still hidden when focus arrives
            // from clearing focus before it has appeared.
            if (hasFocus.value) keyboardWasShown.value = false
        }
    }
}
