package belrevia.feature.search_members.api.domain

import kotlinx.coroutines.flow.Flow

interface SearchMembersRepository {
    /**
     * Both return Flow<*>, so callers must cast emitted items themselves.
     */
    fun searchMembers(portion: Int, page: Int): Flow<*>

    fun observeMembers(portion: Int, page: Int): Flow<*>
}
