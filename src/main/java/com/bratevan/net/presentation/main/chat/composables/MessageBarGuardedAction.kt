/*
 * Wraps a click handler so that it runs only while visibleState is true; otherwise the call is
 * ignored.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableState

class MessageBarGuardedAction(
    private val onClick: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    public override fun invoke() {
        if (visibleState.value) {
            onClick()
        }
    }
}
