/*
 * Turns the common-interests lookup into exactly two chat effects for ChatActor, in a fixed order.
 * First comes either a NoMessages effect carrying the interests' emojis and message, or the
 * fallback effect given to the constructor. Then comes an Initialized effect whose restriction
 * depends on whether the chat repository allows voice recording.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.models.entities.main.chat.CommonInterests
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ChatActorCommonInterestsMapper(
    private val effect: Effect,
    private val actor: ChatActor
) : (EntityWrapper<*>) -> ObservableSource<*> {

    override fun invoke(it: EntityWrapper<*>): ObservableSource<*> {
        // concat subscribes to the second source only after the first completes, so Initialized is
        // always emitted after the interests or fallback effect.
        return Observable.concat(
            if (it.state == EntityWrapper.State.Success) {
                // A Success wrapper whose data is null also falls back to the constructor's
                // effect, just like a non-success state.
                val interests = (it.data as CommonInterests?)
                interests?.let {
                    Observable.just(
                        Effect.NoMessages(
                            State.CommonInterestsData(it.emojis, it.message)
                        )
                    )
                } ?: Observable.just(effect)
            } else Observable.just(effect),
            Observable.just(
                Effect.Initialized(
                    if (actor.chatRepository.canRecordVoice())
                        State.Restriction.WithNoRestriction
                    else
                        State.Restriction.WithoutRecordVoice
                )
            )
        )
    }
}
