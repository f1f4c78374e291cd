/*
 * Error handler that only prints the throwable's stack trace to standard error.
 */
package com.bratevan.net.features.main.chat

internal object ChatActorErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
