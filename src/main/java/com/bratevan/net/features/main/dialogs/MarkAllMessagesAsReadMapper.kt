/*
 * Turns the result of a mark-all-as-read request into a stream. It emits one MarkAllMessagesAsRead
 * effect when the request succeeded and completes empty otherwise.
 */
package com.bratevan.net.features.main.dialogs

import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object MarkAllMessagesAsReadMapper : (EntityWrapper<*>) -> ObservableSource<*> {

    override fun invoke(
        wrappedState: EntityWrapper<*>
    ): ObservableSource<*> =
        if (wrappedState.state.isSuccess) {
            Observable.just(
                DialogsFeature.Effect.MarkAllMessagesAsRead
            )
        } else {
            Observable.empty<Unit>()
        }
}
