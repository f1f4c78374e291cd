/*
 * setSearchCriteriaData puts the new criteria into a state flow at once and, when asked, saves
 * them in a coroutine and sends the filter-changed news only after the save succeeds.
 * getSearchCriteriaData and getSearchCriteriaFlow see the new value before the save finishes, and
 * a failed save does not roll it back.
 */
package belrevia.feature.search_criteria.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.network.api.toGenderCode
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SearchMembersFilterChangedEvent
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the member's search criteria in memory. A change made by the member is also saved on the
 * server; criteria read from the profile are only kept.
 */
class SearchCriteriaDataSourceImpl(
    private val searchApiService: SearchApiService,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
    private val coroutineScope: ApplicationCoroutineScope,
) : SearchCriteriaDataSource {

    /**
     * Holds the defaults from SearchCriteriaData.create until the first set; an equal value set
     * again is not emitted to collectors.
     */
    private val criteria = MutableStateFlow(SearchCriteriaData.create())

    override fun setSearchCriteriaData(data: SearchCriteriaData, needSendRequest: Boolean) {
        criteria.value = data
        if (needSendRequest) {
            coroutineScope.launch(dispatchersProvider.io) {
                // A failed save is not retried and sends no news; the criteria set above stay in
                // memory.
                val result = saveSearchParams(data)
                // Only a saved filter is announced, so listeners reload with what the server holds.
                if (result is ApiResult.Success) {
                    globalNewsDataSource.sendNews(SearchMembersFilterChangedEvent)
                }
            }
        }
    }

    override fun getSearchCriteriaData(): SearchCriteriaData = criteria.value

    override fun getSearchCriteriaFlow(): Flow<SearchCriteriaData> = criteria

    /**
     * For example Recently, lookPhoto true and Nearby send lookOnline 2, lookPhoto 1 and
     * lookNearMe 1, and target ids a and b become gay_look_target[0]=a and gay_look_target[1]=b;
     * null ids send an empty map.
     */
    private suspend fun saveSearchParams(data: SearchCriteriaData) =
        searchApiService.taskSaveSearchParams(
            ageFrom = data.ageFrom,
            ageTo = data.ageTo,
            geoSelect = data.geoId,
            lookGender = data.genderNew.toGenderCode(),
            lookOnline = when (data.activeType) {
                SearchCriteriaData.ActiveType.All -> 0
                SearchCriteriaData.ActiveType.OnlineOnly -> 1
                SearchCriteriaData.ActiveType.Recently -> 2
            },
            lookPhoto = if (data.lookPhoto) 1 else 0,
            lookNearMe = if (data.searchLocationType == SearchCriteriaData.SearchLocationType.Nearby) 1 else 0,
            radius = data.radius,
            // The profile reads education 2 and no_children 1 as set; the same codes go back.
            education = if (data.education) 2 else 0,
            noChildren = if (data.noChild) 1 else 0,
            lookTarget = data.gayLookTargetIds.orEmpty().mapIndexed { index, value ->
                "gay_look_target[$index]" to value
            }.toMap()
        ).toApiResult { }
}
