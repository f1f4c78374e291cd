/*
 * On a successful wrapper, emits one UpdatePickupLine effect with the data cast to a nullable (id,
 * line) pair, so null data passes through as null; other states give an empty stream. Unlike
 * ChatActorPickupLineMapper, it never checks the active dialog.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ChatActorUpdatePickupLineMapper : (EntityWrapper<*>) -> ObservableSource<*> {

    override fun invoke(it: EntityWrapper<*>): ObservableSource<*> {
        return if (it.state.isSuccess) {
            Observable.just(
                Effect.UpdatePickupLine(
                    (it.data as Pair<@ParameterName(name = "id") Int, @ParameterName(name = "line") String>?)
                )
            )
        } else {
            Observable.empty<Effect>()
        }

    }
}
