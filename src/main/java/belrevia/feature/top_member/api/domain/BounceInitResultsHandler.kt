/*
 * Passes a subscription result and a plan-list result, each wrapped in ApiResult, to
 * handleInitResults along with the executor scope captured at construction.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.top_member.api.domain.models.BouncePlan
import belrevia.feature.top_member.api.domain.models.BounceSubscription
import kotlinx.coroutines.withContext

internal class BounceInitResultsHandler(
    private val factory: BounceStoreFactory,
    private val scope: CoroutineExecutorScope<*, BounceStoreFactory.Msg, *, *>
) {
    suspend operator fun invoke(
        subscriptionResult: ApiResult<BounceSubscription>,
        plansResult: ApiResult<List<BouncePlan>>
    ): Unit = withContext(factory.dispatchersProvider.main) {
        handleInitResults(subscriptionResult, plansResult, scope)
    }
}
