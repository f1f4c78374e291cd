/*
 * A shared callback that does nothing, usable wherever a () -> Unit is required.
 */
package com.bratevan.net.presentation.main.chat.composables

object NoOpAction : () -> Unit {
    public override fun invoke() {
        // Do nothing
    }
}
