/*
 * Requests one page of the profile user's voted polls and dispatches a Msg for each emitted
 * result, which the reducer folds into pollsData.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

import belrevia.core.network.api.core.ApiResult

import kotlinx.coroutines.withContext

internal suspend fun CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>.collectPolls(factory: ProfileStoreFactory) {
    val userId = state().profile?.userId ?: return

    // AllReceived is set only when a success reports endOfList, and from then on no page is
    // requested.
    if (state().pollsData.status is ProfileStore.State.PollsData.Status.AllReceived) return

    // Page is read from state and incremented on success, so a page 2 success makes the next call
    // request page 3.
    factory.profileDataSource.getPolls(
        userId = userId,
        limit = 4,
        pageNumber = state().pollsData.page
    ).collect { result ->
        withContext(factory.dispatchersProvider.main) {
            when (result) {
                is ApiResult.Loading ->
                    dispatch(Msg.GetPollsLoading)
                is ApiResult.Success ->
                    dispatch(Msg.GetPollsSuccess(result.data))
                is ApiResult.NetworkError,
                is ApiResult.ServiceError ->
                    dispatch(Msg.GetPollsError)
            }
        }
    }
}
