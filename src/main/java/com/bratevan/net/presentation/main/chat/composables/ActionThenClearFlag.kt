/*
 * Runs the wrapped action, then sets the shared Boolean state to false, in that order.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableState

class ActionThenClearFlag(
    private val action: () -> Unit,
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        action()
        flag.value = false
    }
}
