/*
 * Ignores the received Long and returns Effect.StopTyping for every value.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect

internal object ChatActorStopTypingMapper : (Long) -> Effect {
    override fun invoke(it: Long): Effect {
        return Effect.StopTyping
    }
}
