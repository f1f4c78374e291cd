/*
 * Turns a loaded page of chat messages into a sequence of effects. invoke branches on the wrapper:
 * success with FullAccess status builds an Observable that emitPortionEffects feeds in a fixed
 * order, and success with any other status delegates to handleChatStatus. A UserError becomes a
 * UserError restriction, and every other state becomes a NetworkError restriction. The
 * constructor's integer matters only through whether it is null, which drives the empty-chat and
 * suggestion checks. ChatActor supplies the repository used for voice URLs and recording rights.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.models.entities.main.chat.ChatStatus
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.entities.main.chat.PortionMessages
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource

internal class ChatActorPortionMessagesMapper(
    private val integer: Int?,
    private val actor: ChatActor
) : (EntityWrapper<*>) -> ObservableSource<*> {

    companion object {
        /**
         * Runs inside Observable.create, so effects reach the subscriber in the order written
         * here, and both branches end with onComplete.
         */
        private fun emitPortionEffects(
            portion: List<Message>,
            integer: Int?,
            entityWrapper: EntityWrapper<*>,
            actor: ChatActor,
            emitter: ObservableEmitter<Effect>
        ) {
            // Every voice message's URL is saved to the repository by message id before any effect
            // is emitted.
            portion
                .filter { it.type is Message.Type.Voice }
                .forEach {
                    actor.chatRepository.saveMediaUrl(
                        it.id,
                        (it.type as Message.Type.Voice).url
                    )
                }

            // Only the first incoming photo counts, and its inverted blur flag becomes the
            // ChangeReceivingImageFlag value. Without such a photo, Effect.Nothing is emitted in
            // its place, so the same number of effects is sent either way.
            val firstInbox = portion
                .firstOrNull { it.direction is Message.Direction.Inbox && it.type is Message.Type.Photo }

            val photoEffect = firstInbox?.let {
                Effect.ChangeReceivingImageFlag(!(it.type as Message.Type.Photo).photo.isBlurred)
            } ?: Effect.Nothing
            emitter.onNext(photoEffect)

            // Suggestion is allowed only when integer is null and the page is empty; for example,
            // null with 0 messages gives true, while 5 with 0 messages gives false.
            val allowSuggest =
                integer == null && portion.isEmpty()

            emitter.onNext(Effect.ChangeAllowSuggestPhrase(allowSuggest))

            // The !! cannot fail here: invoke calls this only when status, read through data, is
            // FullAccess, so data is non-null. Example: a null integer, an empty page and hasMore
            // false emit NoMessages(null) and complete without Initialized.
            if (integer == null && portion.isEmpty() && !(entityWrapper.data as PortionMessages?)!!.hasMore) {
                emitter.onNext(Effect.NoMessages(null))
                emitter.onComplete()
            } else {
                // The second flag is true when no more pages remain; the third is true when
                // integer is null.
                emitter.onNext(
                    Effect.InsertMessagesPortion(
                        portion,
                        !(entityWrapper.data as PortionMessages?)!!.hasMore,
                        integer == null
                    )
                )

                // Initialized is emitted only on this branch, after the portion has been inserted.
                val state =
                    if (actor.chatRepository.canRecordVoice())
                        State.Restriction.WithNoRestriction
                    else
                        State.Restriction.WithoutRecordVoice

                emitter.onNext(
                    Effect.Initialized(
                        state
                    )
                )

                emitter.onComplete()
            }
        }
    }

    override fun invoke(entityWrapper: EntityWrapper<*>): ObservableSource<*> {
        val state = entityWrapper.state

        // A Success wrapper may carry null data or null portionData; status is then null and the
        // list is empty, so that case goes to handleChatStatus.
        val it = if (state == EntityWrapper.State.Success) {
            val data = entityWrapper.data as PortionMessages?

            val status = data?.portionData?.status

            val list = data?.portionData?.messages ?: emptyList()

            if (status is ChatStatus.FullAccess) {
                Observable.create<Effect> { emitter ->
                    emitPortionEffects(
                        list,
                        integer,
                        entityWrapper,
                        actor,
                        emitter
                    )
                }
            } else {
                // emptyMessage is true when data is null or hasMore is false.
                val emptyMessage = data?.hasMore != true
                // status is nullable and is called without a safe call, so handleChatStatus must
                // be an extension that accepts a null receiver.
                status.handleChatStatus(list, integer, emptyMessage)
            }

        } else if (state is EntityWrapper.State.UserError) {
            // A UserError with no message falls back to the text "User error".
            Observable.just(
                Effect.Initialized(
                    State.Restriction.UserError(
                        state.message ?: "User error"
                    )
                )
            )
        } else {
            // Every non-success state other than UserError is reported as a NetworkError
            // restriction.
            Observable.just(Effect.Initialized(State.Restriction.NetworkError))
        }

        return it
    }
}
