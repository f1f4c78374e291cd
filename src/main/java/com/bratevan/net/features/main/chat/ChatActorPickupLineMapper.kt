/*
 * On success, emits two effects in order: UpdatePickupLine with the response's possibly null (id,
 * line) pair, then either ShowPickupLineDialog or Effect.Nothing. Non-success states give an empty
 * stream.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ChatActorPickupLineMapper(
    private val state: State
) : (EntityWrapper<*>) -> ObservableSource<*> {

    override fun invoke(it: EntityWrapper<*>): ObservableSource<*> {
        return if (it.state.isSuccess) {
            val effectUpdate =
                Effect.UpdatePickupLine(it.data as Pair<@ParameterName(name = "id") Int, @ParameterName(name = "line") String>?)
            // Whether to show depends on the state captured at construction: only an active
            // PickupLines dialog gets the line text, and a null pair falls back to an empty
            // string.
            val effectShow = if (state.activeDialog is State.Dialog.PickupLines) {
                Effect.ShowPickupLineDialog(
                    (it.data as Pair<@ParameterName(name = "id") Int, @ParameterName(name = "line") String>?)?.second
                        ?: ""
                )
            } else {
                Effect.Nothing
            }
            Observable.just(effectUpdate, effectShow)
        } else {
            Observable.empty<Effect>()
        }
    }
}
