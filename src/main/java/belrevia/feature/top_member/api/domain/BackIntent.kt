package belrevia.feature.top_member.api.domain

/**
 * Back from plan details returns to the plan list.
 */
internal object BackIntent : (BounceExecutorScope, BounceStore.Intent.Back) -> Unit {
    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent.Back) {
        scope.dispatch(BounceStoreFactory.Msg.BouncePlans)
    }
}
