/*
 * Reports a failed nearby-location lookup by dispatching Msg.GetLocationFailed with the intent's
 * message, so state can keep the failure reason.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg

internal fun onLocationNearbyNotAvailable(
  scope: CoroutineExecutorScope<*, Msg, *, *>,
  intent: SearchMembersStore.Intent.LocationNearbyNotAvailable
) = scope.dispatch(Msg.GetLocationFailed(intent.message))
