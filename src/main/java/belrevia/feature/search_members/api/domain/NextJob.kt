/*
 * Loads the next page of members for the current search and turns each emission of the repository
 * flow into store messages. The location type in the search criteria picks region or distance
 * search. Each result is handled on the main dispatcher and becomes a loading, error, no-result or
 * success message. On success, the merged member list is dispatched first and promo indexes are
 * recomputed afterwards.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg
import belrevia.feature.search_members.api.domain.models.SearchResult
import kotlinx.coroutines.withContext

internal suspend fun CoroutineExecutorScope<
        SearchMembersStore.State,
        Msg,
        *,
        *
        >.nextJob(
    factory: SearchMembersStoreFactory
) {
    val searchType = state().searchCriteriaData.searchLocationType
    // Page is read from state and only SearchSuccess advances it, so after a failure the next call
    // requests the same page again.
    val flow = when (searchType) {
        SearchCriteriaData.SearchLocationType.Region -> {
            factory.searchMembersRepository.searchMembers(
                portion = 48,
                page = state().page
            )
        }
        SearchCriteriaData.SearchLocationType.Nearby -> {
            factory.searchMembersRepository.searchMembersByDistance(
                portion = 48,
                page = state().page
            )
        }
    }
    // Every emission switches to the main dispatcher, the one the executor is created with, before
    // it reads state() or dispatches.
    flow.collect { result ->
        withContext(factory.dispatchersProvider.main) {
            when (result) {
                ApiResult.Loading -> {
                    dispatch(Msg.SearchLoading)
                }
                is ApiResult.NetworkError -> {
                    dispatch(Msg.SearchNetworkError)
                }
                is ApiResult.ServiceError -> {
                    dispatch(Msg.SearchServiceError(result.message))
                }
                is ApiResult.Success -> {
                    val value = result.data
                    when (val status = value.status) {
                        is SearchResult.Status.NoResult -> {
                            dispatch(Msg.SearchNoResult(status.message))
                        }
                        is SearchResult.Status.Success -> {
                            // Skip members that are already in the list
                            val new = status.items.filter {
                                // This is a linear scan for each incoming item. For example, 48
                                // items checked against 96 loaded members means up to 4608 id
                                // comparisons.
                                state().members.find { member ->
                                    member.id == it.id
                                } == null
                            }
                            dispatch(
                                Msg.SearchSuccess(
                                    items = state().members + new,
                                    endOfList = value.endOfList
                                )
                            )
                            // This runs after the success dispatch, so it sees the state that
                            // already holds the merged members.
                            factory.updatePromoIndexes(
                                this@nextJob
                            )
                        }
                    }
                }
            }
        }
    }
}
