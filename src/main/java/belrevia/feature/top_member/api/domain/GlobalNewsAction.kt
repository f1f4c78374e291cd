/*
 * Adapts an untyped action slot to GlobalNewsHandler, made once from the factory; any other action
 * type fails the cast.
 */
package belrevia.feature.top_member.api.domain

/**
 * Passes a GlobalNewsReceive action on to GlobalNewsHandler.
 */
internal class GlobalNewsAction(
    factory: BounceStoreFactory
) : (BounceExecutorScope, Any) -> Unit {
    private val handler = GlobalNewsHandler(factory)

    override fun invoke(scope: BounceExecutorScope, action: Any) {
        handler(scope, action as BounceStore.Action.GlobalNewsReceive)
    }
}
