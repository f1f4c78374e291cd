package belrevia.feature.top_member.api.domain

/**
 * Handles Refresh the same way as Init: a new load of plans and subscription.
 */
internal class RefreshIntent(
    private val factory: BounceStoreFactory
) : (BounceExecutorScope, Any) -> Unit {
    override fun invoke(scope: BounceExecutorScope, intent: Any) {
        factory.startInitialLoad(scope)
    }
}
