/*
 * Matches the SwitchActiveOnline intent: a matching intent goes to the handler together with the
 * scope, and the Boolean tells the caller whether it matched.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Intent

internal fun matchesSwitchActiveOnlineIntent(
  scope: CoroutineExecutorScope<*, *, *, *>,
  intent: Any,
  handler: (CoroutineExecutorScope<*, *, *, *>, Intent.SwitchActiveOnline) -> Unit
): Boolean =
  (intent is Intent.SwitchActiveOnline)
    .also { (intent as? Intent.SwitchActiveOnline)?.let { handler(scope, it) } }
