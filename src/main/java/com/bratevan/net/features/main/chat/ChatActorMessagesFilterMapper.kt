/*
 * Maps a settings response to exactly one filter effect. Success with non-null data becomes
 * MessagesFilterSuccess, with the data cast to SettingsBlock. Failure and null data both become
 * MessagesFilterError.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_settings.api.domain.models.SettingsBlock

internal object ChatActorMessagesFilterMapper : (EntityWrapper<*>) -> Effect {
    override fun invoke(it: EntityWrapper<*>): Effect {
        return if (it.state.isSuccess && it.data != null) {
            Effect.MessagesFilterSuccess(it.data as SettingsBlock)
        } else {
            Effect.MessagesFilterError("")
        }
    }
}
