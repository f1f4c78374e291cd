/*
 * Merges the current subscription result and the plan list result into one store message,
 * dispatched through the given scope. An error in either result takes priority, then loading, and
 * success is handled only when both results succeeded. If no branch matches, nothing is
 * dispatched.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.top_member.api.domain.models.BounceSubscription

/**
 * Turns the current subscription and plan list results into a single store message.
 */
@Suppress("UNCHECKED_CAST")
internal fun handleInitResults(
    currentSubscriptionResult: ApiResult<*>,
    plansResult: ApiResult<*>,
    scope: CoroutineExecutorScope<*, BounceStoreFactory.Msg, *, *>
) {
    if (currentSubscriptionResult is ApiResult.NetworkError || currentSubscriptionResult is ApiResult.ServiceError ||
        plansResult is ApiResult.NetworkError || plansResult is ApiResult.ServiceError) {
        // first prefers the subscription result when both failed, so its message is the one shown.
        // It cannot throw, because the check above guarantees at least one error.
        val error = listOf(currentSubscriptionResult, plansResult).first {
            it is ApiResult.ServiceError || it is ApiResult.NetworkError
        }
        scope.dispatch(BounceStoreFactory.Msg.BouncePlansError(if (error is ApiResult.ServiceError) error.message else (error as ApiResult.NetworkError).message))
    } else if (currentSubscriptionResult is ApiResult.Loading || plansResult is ApiResult.Loading) {
        scope.dispatch(BounceStoreFactory.Msg.BouncePlansLoading)
    } else if (currentSubscriptionResult is ApiResult.Success && plansResult is ApiResult.Success) {
        // Non-null data on the subscription leads to SubscriptionInfo with the plans kept. Null
        // data leads to the plan list alone, since BouncePlansSuccess leaves step unchanged.
        scope.dispatch(
            if ((currentSubscriptionResult.data as BounceSubscription).data != null) {
                BounceStoreFactory.Msg.ExistSubscription(
                    currentSubscriptionResult.data as BounceSubscription,
                    plansResult.data as List<Nothing>
                )
            } else {
                BounceStoreFactory.Msg.BouncePlansSuccess(plansResult.data as List<Nothing>)
            }
        )
    }
}
