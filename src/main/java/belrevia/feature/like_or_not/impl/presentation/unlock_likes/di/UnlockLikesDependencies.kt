/*
 * Lists the outside objects the unlock-likes component needs. UnlockLikesComponentHolder gets an
 * implementation through the context, and Dagger turns each property into a binding that
 * UnlockLikesModule's store provider can inject.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesRouter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface UnlockLikesDependencies: BaseDependencies {
    /**
     * Reaches the store factory under the name router.
     */
    val router: UnlockLikesRouter
    val globalNewsDataSource: GlobalNewsDataSource
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val unlockLikesDao: UnlockLikesDao
    val memberSpendCoinsApiService: MemberSpendCoinsApiService
}
