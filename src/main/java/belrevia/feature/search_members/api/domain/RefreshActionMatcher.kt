/*
 * Checks whether an action is Action.Refresh; if it is, the handler gets the scope and the action,
 * and true is returned.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Action

internal fun matchesRefreshAction(
  scope: CoroutineExecutorScope<*, *, *, *>,
  action: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Action.Refresh) -> Unit
): Boolean =
  (action is Action.Refresh)
    .also { (action as? Action.Refresh)?.let { handler(scope, it) } }
