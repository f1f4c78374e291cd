package belrevia.feature.search_criteria.api

import kotlinx.coroutines.flow.Flow

interface SearchCriteriaDataSource {
    fun setSearchCriteriaData(data: SearchCriteriaData, needSendRequest: Boolean = true)
    fun getSearchCriteriaData(): SearchCriteriaData
    /**
     * Emits the current criteria at once, then each new value set.
     */
    fun getSearchCriteriaFlow(): Flow<SearchCriteriaData>
}
