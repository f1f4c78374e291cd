package belrevia.feature.top_member.api.domain

/**
 * Sets auto-renewal of the plan shown in details; on any other step it does nothing.
 */
internal object SwitchAutoRenewIntent : (BounceExecutorScope, BounceStore.Intent.SwitchAutoRenew) -> Unit {
    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent.SwitchAutoRenew) {
        val step = scope.state().step as? BounceStore.State.Step.PlanDetails ?: return
        scope.dispatch(BounceStoreFactory.Msg.SwitchAutoRenew(step.copy(autoRenew = intent.autoRenew)))
    }
}
