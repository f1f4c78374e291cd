/*
 * Reports the soft keyboard's visibility and height in dp to a callback. The bottom IME inset is
 * read during composition, so each inset change recomposes and restarts the LaunchedEffect. The
 * effect turns the inset into a (visible, pixels) pair and drops a pair equal to the previous one.
 * It then updates the remembered height and visibility states and calls the callback. The height
 * keeps the last nonzero inset and falls back to a third of the screen height.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
fun KeyboardWatcher(
    onChangeKeyboardState: (Boolean, Dp) -> Unit
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val visibleInsetBottom = WindowInsets.ime.getBottom(density)
    val keyboardInsetBottom = WindowInsets.ime.getBottom(density)

    // Fallback before any keyboard is measured: screenHeightDp 800 gives 264 dp.
    val keyboardHeight = remember {
        mutableStateOf(
            Dp(
                configuration.screenHeightDp * 0.33f
            )
        )
    }
    val keyboardVisible = remember {
        mutableStateOf(false)
    }

    // The keys are captured Ints, so snapshotFlow emits once per launch, and a new launch happens
    // whenever the inset changes.
    LaunchedEffect(visibleInsetBottom, keyboardInsetBottom) {
        // Resets to (false, 0) on each launch, so a zero inset right after a restart is filtered
        // out.
        var lastState = Pair(false, 0)
        var lastKeyboardHeight = 0

        snapshotFlow { Pair(visibleInsetBottom, keyboardInsetBottom) }
            .map { isShownTopAndHeight ->
                if (isShownTopAndHeight.second > 0) {
                    lastKeyboardHeight = isShownTopAndHeight.second
                    // Converts pixels to dp: an 840 px inset at density 3 becomes 280 dp.
                    keyboardHeight.setHeight(density.run { lastKeyboardHeight.toDp() }.value)
                }

                // Если падает 0, значит клавиатура была скрыта
                Pair(
                    isShownTopAndHeight.first > 0,
                    isShownTopAndHeight.second
                )
            }
            .filter {
                val last = lastState
                val current = it
                (current != last).also { lastState = current }
            }
            .collect { keyboardShownTopAndBottomAndHeight ->
                keyboardVisible.setVisible(keyboardShownTopAndBottomAndHeight.second > 0)
                // The height passed is the last nonzero inset or the fallback, whatever the
                // visibility.
                onChangeKeyboardState(
                    keyboardVisible.getVisible(),
                    Dp(keyboardHeight.getHeight())
                )
            }
    }
}

private fun MutableState<Dp>.getHeight() = this.value.value

private fun MutableState<Dp>.setHeight(value: Float) {
    this.value = Dp(value)
}

private fun MutableState<Boolean>.getVisible() = this.value

private fun MutableState<Boolean>.setVisible(value: Boolean) {
    this.value = value
}
