/*
 * Tests whether an action is Action.UpdatePromo; a match calls the handler with the scope and the
 * action, then returns true, otherwise false.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Action

internal fun matchesUpdatePromoAction(
  scope: CoroutineExecutorScope<*, *, *, *>,
  action: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Action.UpdatePromo) -> Unit
): Boolean =
  (action is Action.UpdatePromo)
    .also { (action as? Action.UpdatePromo)?.let { handler(scope, it) } }
