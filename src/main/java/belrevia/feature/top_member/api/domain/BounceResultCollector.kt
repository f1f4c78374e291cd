/*
 * Maps each ApiResult from the pay call onto store messages and one-off labels. Loading and errors
 * update the pay status. Success records the paid plan and sends news asking for the profile to be
 * reloaded.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class BounceResultCollector(
    private val factory: BounceStoreFactory,
    private val scope: BounceExecutorScope,
    private val step: BounceStore.State.Step.PlanDetails
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(value: ApiResult<Unit>) {
        val result = value
        // Each value is handled on the main dispatcher because the collecting coroutine runs on io
        // and the store is dispatched to from here.
        withContext(factory.dispatchersProvider.main) {
            if (result == ApiResult.Loading) {
                scope.dispatch(BounceStoreFactory.Msg.BouncePayLoading)
            } else if (result is ApiResult.NetworkError) {
                scope.publish(BounceStore.Label.NetworkError)
                scope.dispatch(BounceStoreFactory.Msg.BouncePayError)
            } else if (result is ApiResult.ServiceError) {
                // A null title becomes an empty string; the message is passed unchanged.
                scope.publish(BounceStore.Label.ServiceError(result.title.orEmpty(), result.message))
                scope.dispatch(BounceStoreFactory.Msg.BouncePayError)
            } else if (result is ApiResult.Success) {
                // Plan and autoRenew come from the step captured when the intent arrived, not from
                // the store's current state.
                scope.dispatch(BounceStoreFactory.Msg.BouncePaySuccess(step.plan, step.autoRenew))
                // the profile is read again: its search position and the balance left
                factory.globalNewsDataSource.sendNews(NeedUpdateMyProfileDataNews())
            }
        }
    }
}
