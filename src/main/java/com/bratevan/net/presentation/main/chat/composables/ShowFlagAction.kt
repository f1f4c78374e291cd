/*
 * Sets the shared Boolean state to true on every call and never clears it.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableState

class ShowFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
