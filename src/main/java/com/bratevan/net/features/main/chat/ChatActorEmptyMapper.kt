/*
 * Used where a response needs no effect: whatever the wrapper's state, it returns a stream that
 * completes without emitting.
 */
package com.bratevan.net.features.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ChatActorEmptyMapper : (EntityWrapper<*>) -> ObservableSource<*> {
    override fun invoke(it: EntityWrapper<*>): ObservableSource<*> {
        return Observable.empty<Any>()
    }
}
