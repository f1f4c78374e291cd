package belrevia.feature.top_member.api.domain

/**
 * Opens the details of a loaded plan; an unknown id changes nothing.
 */
internal object SelectPlanIdIntent : (BounceExecutorScope, Any) -> Unit {
    override fun invoke(scope: BounceExecutorScope, intent: Any) {
        val planId = (intent as BounceStore.Intent.SelectPlanId).planId
        scope.state().plans.find { it.id == planId }
            ?.let { scope.dispatch(BounceStoreFactory.Msg.BouncePlansDetails(it)) }
    }
}
