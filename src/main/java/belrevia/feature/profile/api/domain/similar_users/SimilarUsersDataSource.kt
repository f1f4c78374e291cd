package belrevia.feature.profile.api.domain.similar_users

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.profile.api.domain.similar_users.models.SimilarUser
import kotlinx.coroutines.flow.Flow

/**
 * Members like the one whose profile is open (SimilarMembers/GetSimilarMembers).
 */
interface SimilarUsersDataSource {
    fun getSimilarUsers(username: String, similarUsersLimit: Int): Flow<ApiResult<List<SimilarUser>>>
}
