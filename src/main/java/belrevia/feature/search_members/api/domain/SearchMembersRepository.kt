package belrevia.feature.search_members.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.search_members.api.domain.models.SearchResult
import kotlinx.coroutines.flow.Flow

interface SearchMembersRepository {
    /**
     * Loading, then one result: the page of [portion] members in the region of the criteria.
     */
    fun searchMembers(portion: Int, page: Int): Flow<ApiResult<SearchResult>>

    fun searchMembersByDistance(portion: Int, page: Int): Flow<ApiResult<SearchResult>>
}
