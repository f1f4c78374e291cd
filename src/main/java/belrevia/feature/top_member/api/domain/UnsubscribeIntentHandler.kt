/*
 * On every Unsubscribe intent, whatever the current step, starts subscription cancellation on the
 * io dispatcher and hands each emitted ApiResult to an UnsubscribeResultCollector.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch

internal class UnsubscribeIntentHandler(
    private val factory: BounceStoreFactory
) : Function2<BounceExecutorScope, BounceStore.Intent.Unsubscribe, Unit> {
    override fun invoke(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent.Unsubscribe
    ) {
        scope.launch(factory.dispatchersProvider.io) {
            factory
                .bounceDataSource
                .cancelSubscription()
                .collect(UnsubscribeResultCollector(factory, scope))
        }
    }
}
