/*
 * Checks whether an intent is Intent.Refresh; on a match the handler is called with the scope and
 * the intent, and true is returned.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Intent

internal fun matchesRefreshIntent(
  scope: CoroutineExecutorScope<*, *, *, *>,
  intent: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Intent.Refresh) -> Unit
): Boolean =
  (intent is Intent.Refresh)
    .also { (intent as? Intent.Refresh)?.let { handler(scope, it) } }
