/*
 * Turns the result of a delete request into a stream that emits one DeleteDialog effect for the
 * stored user id when the request succeeded.
 */
package com.bratevan.net.features.main.dialogs

import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class DeleteDialogMapper(
    private val userId: Int
) : (EntityWrapper<*>) -> ObservableSource<*> {
    override fun invoke(wrappedState: EntityWrapper<*>): ObservableSource<*> =
        if (wrappedState.state.isSuccess) {
            Observable.just(
                DialogsFeature.Effect.DeleteDialog(userId = userId)
            )
        } else {
            // On failure the stream completes without emitting anything.
            Observable.empty<Unit>()
        }
}
