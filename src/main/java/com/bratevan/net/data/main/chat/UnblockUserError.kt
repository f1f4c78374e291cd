/*
 * Prints the stack trace of a failed unblock call, nothing more.
 */
package com.bratevan.net.data.main.chat

internal object UnblockUserError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
