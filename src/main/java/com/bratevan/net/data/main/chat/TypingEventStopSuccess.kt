/*
 * Maps any typing-stop status response to true, whatever it contains.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork

internal object TypingEventStopSuccess : (StatusResponseNetwork) -> Boolean {
    override fun invoke(it: StatusResponseNetwork) = true
}
