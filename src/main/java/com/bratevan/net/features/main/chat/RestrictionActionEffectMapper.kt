/*
 * Converts a restriction-action response into a success or error effect, and a shared instance is
 * exposed for reuse.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect

import belrevia.core.network.api.domain.models.core.EntityWrapper

class RestrictionActionEffectMapper : (EntityWrapper<String>) -> Effect {

    override fun invoke(it: EntityWrapper<String>): Effect {
        // Missing data or a missing error message becomes an empty string, so both branches always
        // produce an effect.
        return if (it.state.isSuccess) {
            Effect.RestrictionActionSuccess(data = it.data ?: "")
        } else {
            Effect.RestrictionActionError(msg = it.state.message ?: "")
        }
    }

    companion object {
        val instance = RestrictionActionEffectMapper()
    }
}
