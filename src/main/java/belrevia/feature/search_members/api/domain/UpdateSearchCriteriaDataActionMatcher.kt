/*
 * Tests whether an action is Action.UpdateSearchCriteriaData; a match is passed with the scope to
 * the handler and yields true, anything else yields false.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Action

internal fun matchesUpdateSearchCriteriaDataAction(
  scope: CoroutineExecutorScope<*, *, *, *>,
  action: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Action.UpdateSearchCriteriaData) -> Unit
): Boolean =
  (action is Action.UpdateSearchCriteriaData)
    .also { (action as? Action.UpdateSearchCriteriaData)?.let { handler(scope, it) } }
