/*
 * Tests whether an action is Action.UpdateUsePromoTargets; a match calls the handler with the
 * scope and the action, then returns true, otherwise false.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Action

internal fun matchesUpdateUsePromoTargetsAction(
  scope: CoroutineExecutorScope<*, *, *, *>,
  action: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Action.UpdateUsePromoTargets) -> Unit
): Boolean =
  (action is Action.UpdateUsePromoTargets)
    .also { (action as? Action.UpdateUsePromoTargets)?.let { handler(scope, it) } }
