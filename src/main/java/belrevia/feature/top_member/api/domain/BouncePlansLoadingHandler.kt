/*
 * Dispatches the BouncePlansLoading message into the store's executor scope on the main
 * dispatcher.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class BouncePlansLoadingHandler(
    private val factory: BounceStoreFactory,
    private val scope: CoroutineExecutorScope<*, BounceStoreFactory.Msg, *, *>
) {
    /**
     * As an extension on FlowCollector<Unit> it needs a collector receiver to be called, though it
     * never uses that receiver.
     */
    suspend operator fun FlowCollector<Unit>.invoke() = withContext(factory.dispatchersProvider.main) {
        scope.dispatch(BounceStoreFactory.Msg.BouncePlansLoading)
    }
}
