/*
 * Turns each ApiResult from the cancel call into store messages and labels on the main dispatcher.
 * Loading sets the unsubscribe status. Network and service errors publish an error label and then
 * dispatch UnsubscribeError.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class UnsubscribeResultCollector(
    private val factory: BounceStoreFactory,
    private val scope: BounceExecutorScope
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(value: ApiResult<Unit>) {
        val result = value
        withContext(factory.dispatchersProvider.main) {
            if (result == ApiResult.Loading) {
                scope.dispatch(BounceStoreFactory.Msg.UnsubscribeLoading)
            } else if (result is ApiResult.NetworkError) {
                scope.publish(BounceStore.Label.NetworkError)
                scope.dispatch(BounceStoreFactory.Msg.UnsubscribeError)
            } else if (result is ApiResult.ServiceError) {
                scope.publish(BounceStore.Label.ServiceError(result.title.orEmpty(), result.message))
                scope.dispatch(BounceStoreFactory.Msg.UnsubscribeError)
            } else if (result is ApiResult.Success) {
                // On success the Unsubscribed label is published before the success message,
                // whereas the pay collector publishes no label on success.
                scope.publish(BounceStore.Label.Unsubscribed)
                scope.dispatch(BounceStoreFactory.Msg.UnsubscribeSuccess)
            }
        }
    }
}
