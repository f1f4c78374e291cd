/*
 * Wraps a no-argument action as a function object that only forwards each call.
 */
package com.bratevan.net.presentation.main.chat.composables

class ActionWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
