/*
 * Prints the stack trace of any Throwable it receives and returns Unit.
 */
package com.bratevan.net.data.main.chat

internal object AddToFavoriteError: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
