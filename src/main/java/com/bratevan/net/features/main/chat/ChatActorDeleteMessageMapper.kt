/*
 * On a successful delete response, finds the message with the given id in the state captured at
 * construction and emits it again with type Deleted, as an UpdateMessage that does not ask for
 * viewing to be reported.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.models.entities.main.chat.Message
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ChatActorDeleteMessageMapper(
    private val state: State,
    private val id: Long
) : (EntityWrapper<*>) -> ObservableSource<*> {

    override fun invoke(it: EntityWrapper<*>): ObservableSource<*> {
        return if (it.state.isSuccess) {
            // Message ids are compared after toLong(); indexOfFirst returns -1 when nothing
            // matches, so a message already gone from the list produces no effect.
            val indexMessage = state.messagesData.messages.indexOfFirst { it.id.toLong() == id }
            if (indexMessage >= 0) {
                val deletedMessage =
                    state.messagesData.messages[indexMessage].copy(type = Message.Type.Deleted)
                Observable.just(Effect.UpdateMessage(deletedMessage, needReportMessagesViewing = false))
            } else {
                Observable.empty()
            }
        } else {
            Observable.empty<Effect>()
        }
    }
}
