/*
 * Tests whether an action is Action.UpdateTransitionAdvertising; a match is passed with the scope
 * to the handler and yields true, anything else yields false.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Action

internal fun matchesUpdateTransitionAdvertisingAction(
  scope: CoroutineExecutorScope<*, *, *, *>,
  action: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Action.UpdateTransitionAdvertising) -> Unit
): Boolean =
  (action is Action.UpdateTransitionAdvertising)
    .also { (action as? Action.UpdateTransitionAdvertising)?.let { handler(scope, it) } }
