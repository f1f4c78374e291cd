package belrevia.feature.search_criteria.api

import kotlinx.coroutines.flow.Flow

interface SearchCriteriaDataSource {
    fun setSearchCriteriaData(data: SearchCriteriaData, needSendRequest: Boolean = true)
    fun getSearchCriteriaData(): SearchCriteriaData
    /**
     * Nothing? admits only null, so emissions carry no data.
     */
    fun getSearchCriteriaFlow(): Flow<Nothing?>
}
