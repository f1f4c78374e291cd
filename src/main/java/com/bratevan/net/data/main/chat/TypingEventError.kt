/*
 * Maps any failure of a typing event to false, swallowing the error.
 */
package com.bratevan.net.data.main.chat

internal object TypingEventError : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = false
}
