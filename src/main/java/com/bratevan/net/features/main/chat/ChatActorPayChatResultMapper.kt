/*
 * Maps each ApiResult of a chat payment request to exactly one payment effect. Loading, Success,
 * NetworkError and ServiceError each become their own effect, and only the service error passes
 * the result's message on.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import belrevia.core.network.api.core.ApiResult
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ChatActorPayChatResultMapper : (ApiResult<*>) -> ObservableSource<*> {
    override fun invoke(it: ApiResult<*>): ObservableSource<*> {
        // when is used as an expression without else, so it must cover every ApiResult subtype; a
        // new subtype makes this stop compiling.
        return when (it) {
            ApiResult.Loading -> {
                Observable.just(Effect.PayChatLoading)
            }
            is ApiResult.Success<*> -> Observable.just(Effect.PayChatSuccess)

            is ApiResult.NetworkError ->
                Observable.just(Effect.PayChatNetworkError)
            is ApiResult.ServiceError ->
                Observable.just(Effect.PayChatServiceError(it.message))
        }
    }
}
