/*
 * Matches the SwitchActiveRecently intent: a matching intent goes to the handler with the scope,
 * and the Boolean tells the caller whether it matched.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Intent

internal fun matchesSwitchActiveRecentlyIntent(
  scope: CoroutineExecutorScope<*, *, *, *>,
  intent: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Intent.SwitchActiveRecently) -> Unit
): Boolean =
  (intent is Intent.SwitchActiveRecently)
    .also { (intent as? Intent.SwitchActiveRecently)?.let { handler(scope, it) } }
