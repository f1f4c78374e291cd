/*
 * Maps any Unit value to the Effect.Nothing object, so a Unit-typed stream can feed an effect
 * stream.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect

internal object ChatActorNothingMapper : (Unit) -> Effect.Nothing {
    override fun invoke(it: Unit): Effect.Nothing {
        return Effect.Nothing
    }
}
