/*
 * Maps the current message text to effects: non-empty text yields one ChangeCurrentMessage effect,
 * while an empty string yields a stream that completes without emitting anything.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ChatActorCurrentMessageMapper : (String) -> ObservableSource<*> {
    override fun invoke(it: String): ObservableSource<*> {
        return if (it.isNotEmpty()) {
            Observable.just(Effect.ChangeCurrentMessage(it))
        } else {
            Observable.empty<Effect>()
        }
    }
}
