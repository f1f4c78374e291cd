/*
 * On a successful edit response, rebuilds the edited message with the new text from the Edit input
 * type and emits it as an UpdateMessage. The message must still be present in the state captured
 * at construction, and it must be an outgoing text message whose status is Sent or Read. Every
 * other case, including a failed response, yields an empty stream.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.models.entities.main.chat.Message
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ChatActorEditMessageMapper(
    private val state: State,
    private val message: Message,
    private val inputType: State.MessageInputType
) : (EntityWrapper<*>) -> ObservableSource<*> {

    override fun invoke(entityWrapper: EntityWrapper<*>): ObservableSource<*> {
        return if (entityWrapper.state.isSuccess) {
            // indexOf relies on equals, so the message must match a list element field for field;
            // a copy that differs in any field counts as absent.
            if (state.messagesData.messages.indexOf(message) >= 0) {
                val type = message.type
                val direction = message.direction
                // Only outbox messages of type Text are edited; inbox messages and other types
                // fall through to an empty stream.
                if (direction is Message.Direction.Outbox && type is Message.Type.Text) {
                    // Sent and Read produce identical updates; any other outbox status emits
                    // nothing.
                    when (direction.status) {
                        is Message.Direction.Outbox.Status.Sent -> {
                            // The cast requires inputType to be State.MessageInputType.Edit; any
                            // other input type throws ClassCastException inside invoke.
                            val newType = type.withText(
                                (inputType as State.MessageInputType.Edit).text,
                                true
                            )
                            val newMessage = message.copy(type = newType)
                            Observable.just(Effect.UpdateMessage(newMessage, false))
                        }
                        is Message.Direction.Outbox.Status.Read -> {
                            val newType = type.withText(
                                (inputType as State.MessageInputType.Edit).text,
                                true
                            )
                            val newMessage = message.copy(type = newType)
                            Observable.just(Effect.UpdateMessage(newMessage, false))
                        }
                        else -> {
                            Observable.empty()
                        }
                    }
                } else {
                    Observable.empty()
                }
            } else {
                Observable.empty()
            }
        } else {
            Observable.empty<Effect>()
        }
    }
}
