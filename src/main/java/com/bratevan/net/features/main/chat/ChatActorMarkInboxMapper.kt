/*
 * Emits a single MarkInboxMessagesAsRead effect when the wrapper's state reports success, and an
 * empty stream for every other state, so a failed request changes nothing.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ChatActorMarkInboxMapper : (EntityWrapper<*>) -> ObservableSource<*> {
    override fun invoke(it: EntityWrapper<*>): ObservableSource<*> {
        return if (it.state.isSuccess) {
            Observable.just(Effect.MarkInboxMessagesAsRead)
        } else {
            Observable.empty<Effect>()
        }
    }
}
