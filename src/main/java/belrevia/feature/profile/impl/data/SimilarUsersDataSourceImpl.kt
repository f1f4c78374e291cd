/*
 * Fetches users similar to a given username through SimilarMembersApiService and returns them as a
 * cold flow that emits Loading and then one mapped result. Each network user becomes a SimilarUser
 * with fallbacks: missing texts become empty strings, numbers 0 and flags false. A gender that is
 * null or maps to null drops that user, and a null user list gives an empty list.
 */
package belrevia.feature.profile.impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.common.toGender
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapApiResult
import belrevia.core.network.api.similar_members.SimilarMembersApiService
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersDataSource
import belrevia.feature.profile.api.domain.similar_users.models.SimilarUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SimilarUsersDataSourceImpl(private val similarMembersApiService: SimilarMembersApiService) :
    SimilarUsersDataSource {

    override fun getSimilarUsers(username: String, count: Int): Flow<ApiResult<List<SimilarUser>>> =
        flow {
            emit(ApiResult.Loading)
            val apiResult = similarMembersApiService.taskGetSimilarMembers(username = username, limit = count)
            val result = apiResult.mapApiResult(transform = { res ->
                res.similarUsers?.mapNotNull { user ->
                    // Users that fail to parse are skipped
                    try {
                        // photoUrls takes the thumbnail of every photo that has one. Only when
                        // photos is null does it fall back to the main photo thumbnail, so null
                        // photos with main thumbnail "t1" gives ["t1"]. An empty, non-null photos
                        // list gives an empty list even when a main photo exists.
                        SimilarUser(
                            username = user.username.orEmpty(),
                            name = user.name.orEmpty(),
                            age = user.age ?: 0,
                            gender = user.genderNetwork?.toGender() ?: throw ParcelFormatException(),
                            isOnline = user.online == 1,
                            isHighlighted = user.bold == 1,
                            isFavorite = user.favoriteStatus == 1,
                            isVerified = user.profileVerified == 1,
                            numberOfPhotos = user.totalPhotos ?: 0,
                            thumbPhotoUrl = user.mainPhoto?.thumbUrl.orEmpty(),
                            mainPhotoUrl = user.mainPhoto?.url.orEmpty(),
                            photoUrls = user.photos?.mapNotNull { it.thumbUrl }
                                ?: mutableListOf<String>().apply { user.mainPhoto?.thumbUrl?.let { add(it) } }
                        )
                    } catch (e: Exception) {
                        null
                    }
                } ?: listOf()
            })
            emit(result)
        }

}
