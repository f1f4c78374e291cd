/*
 * Checks whether an action is a GlobalNewsReceive action and, if so, passes it with the scope to
 * the handler.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Action

/**
 * Returns true only when the type matched; the handler then runs once, before the result returns.
 */
internal fun matchesGlobalNewsReceiveAction(
  scope: CoroutineExecutorScope<*, *, *, *>,
  action: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Action.GlobalNewsReceive) -> Unit
): Boolean =
  (action is Action.GlobalNewsReceive)
    .also { (action as? Action.GlobalNewsReceive)?.let { handler(scope, it) } }
