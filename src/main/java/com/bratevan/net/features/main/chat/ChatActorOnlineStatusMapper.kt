/*
 * Turns a successful status response into one ChangeUserOnlineStatus effect; every other state
 * gives a stream that completes without emitting.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.profile.OnlineStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ChatActorOnlineStatusMapper : (EntityWrapper<*>) -> ObservableSource<*> {
    override fun invoke(entityWrapper: EntityWrapper<*>): ObservableSource<*> {
        // This checks equality with State.Success rather than isSuccess, and the data is cast to
        // OnlineStatus without a null check, so a Success wrapper must carry non-null status data.
        return if (entityWrapper.state == EntityWrapper.State.Success) {
            Observable.just(
                Effect.ChangeUserOnlineStatus(
                    entityWrapper.data as OnlineStatus
                )
            )
        } else {
            Observable.empty<Effect>()
        }
    }
}
