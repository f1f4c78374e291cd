package belrevia.feature.top_member.api.domain

/**
 * Handles the bootstrapper's Init action: loads the plans and the current subscription.
 */
internal class InitAction(
    private val factory: BounceStoreFactory
) : (BounceExecutorScope, Any) -> Unit {
    override fun invoke(scope: BounceExecutorScope, action: Any) {
        factory.startInitialLoad(scope)
    }
}
