/*
 * Turns a Bounce intent into a payment for the plan in the current PlanDetails step, and passes
 * each result of the pay call to a BounceResultCollector.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch

internal class BounceIntentHandler(
    private val factory: BounceStoreFactory
) : Function2<BounceExecutorScope, BounceStore.Intent.Bounce, Unit> {
    override fun invoke(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent.Bounce
    ) {
        val step = scope.state().step
        // Paying is only possible once a plan has been chosen
        if (step is BounceStore.State.Step.PlanDetails) {
            // The flow is collected on io with the step value read above, so results refer to the
            // plan and autoRenew chosen when the intent arrived.
            scope.launch(factory.dispatchersProvider.io) {
                factory
                    .bounceDataSource
                    .payBounce(step.plan.id, step.autoRenew)
                    .collect(BounceResultCollector(factory, scope, step))
            }
        }
    }
}
