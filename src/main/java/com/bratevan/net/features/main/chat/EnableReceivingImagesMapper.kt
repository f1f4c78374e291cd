/*
 * Builds the effect that swaps inbox photo messages to blurred URLs when enabling image reception
 * succeeded.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.models.entities.main.chat.Message

import belrevia.core.network.api.domain.models.core.EntityWrapper

import io.reactivex.Observable
import io.reactivex.ObservableSource

class EnableReceivingImagesMapper(
    private val state: State,
    private val actor: ChatActor
) : (EntityWrapper<Boolean>) -> ObservableSource<Effect> {
    override fun invoke(it: EntityWrapper<Boolean>): ObservableSource<Effect> {
        // Only data that is exactly true produces an effect; false or null yields an empty stream.
        return if (it.data == true) {
            // The map is keyed by messageId, and each value comes from the repository's blurred
            // photo lookup.
            val urls = state.messagesData.messages
                .filter { message -> message.type is Message.Type.Photo && message.direction is Message.Direction.Inbox }
                .map { item -> item.messageId to actor.chatRepository.getBlurredPhotoUrl(item.messageId) }
                .toMap()

            Observable.just(Effect.ChangeReceivingImageMessages(isBlur = true, urls = urls))
        } else {
            Observable.empty()
        }
    }
}
