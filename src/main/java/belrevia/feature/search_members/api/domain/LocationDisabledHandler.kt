/*
 * Turns the LocationDisabled intent into a Msg.LocationDisabled message, dispatched synchronously
 * on the given executor scope.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg

internal fun onLocationDisabled(
  scope: CoroutineExecutorScope<*, Msg, *, *>,
  intent: SearchMembersStore.Intent.LocationDisabled
) = scope.dispatch(Msg.LocationDisabled)
