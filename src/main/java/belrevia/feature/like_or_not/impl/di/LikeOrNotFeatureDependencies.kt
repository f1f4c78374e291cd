/*
 * Declares what the feature's component needs from outside: a news data source, an unlock-likes
 * DAO and the network service, all supplied through create.
 */
package belrevia.feature.like_or_not.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface LikeOrNotFeatureDependencies : BaseDependencies {
    val globalNewsDataSource: GlobalNewsDataSource

    val unlockLikesDao: UnlockLikesDao

    val likeOrNotApiService: LikeOrNotApiService
}
