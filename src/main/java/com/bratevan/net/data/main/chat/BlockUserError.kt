/*
 * Prints the stack trace of any Throwable passed in and returns Unit.
 */
package com.bratevan.net.data.main.chat

internal object BlockUserError: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
