/*
 * Handles a successful location fix: it stores the coordinates in state, sends them with Allowed
 * status on the IO dispatcher, and loads the next page if that succeeds. Service and network
 * failures become search error messages.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.geo.GeoApiService
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun SearchMembersStoreFactory.onLocationNearbySuccess(
  scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>,
  intent: SearchMembersStore.Intent.LocationNearbySuccess
) {
  // This is dispatched before the request starts, so state holds the new coordinates even if the
  // upload fails.
  scope.dispatch(Msg.ChangeLocation(Pair(intent.latitude, intent.longitude)))

  scope.launch(dispatchersProvider.io) {
    // Coordinates are sent as Double.toString text, so 52.5 becomes "52.5".
    val response = geoApiService.taskUpdateCoordinates(
      status = GeoApiService.GeoStatus.Allowed,
      latitude = intent.latitude.toString(),
      longitude = intent.longitude.toString()
    ).toApiResult {
      // the response payload is not used here
    }

    when (response) {
      is ApiResult.Success -> loadNextPage(scope)
      is ApiResult.ServiceError -> withContext(dispatchersProvider.main) {
        scope.dispatch(Msg.SearchServiceError(response.message))
      }
      is ApiResult.NetworkError -> withContext(dispatchersProvider.main) {
        scope.dispatch(Msg.SearchNetworkError)
      }
      ApiResult.Loading -> {
      }
    }
  }
}
