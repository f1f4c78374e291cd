/*
 * Returns the given effect unchanged, for places that require a mapping function.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect

internal object ChatActorIdentityMapper : (Effect) -> Effect {
    override fun invoke(it: Effect): Effect {
        return it
    }
}
