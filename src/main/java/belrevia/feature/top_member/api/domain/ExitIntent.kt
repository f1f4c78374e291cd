/*
 * Exit changes no state and only publishes NavigationBack for the view to act on.
 */
package belrevia.feature.top_member.api.domain

internal object ExitIntent : (BounceExecutorScope, BounceStore.Intent.Exit) -> Unit {
    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent.Exit) {
        scope.publish(BounceStore.Label.NavigationBack)
    }
}
