/*
 * Declares the outside services the liked-list component needs, and Dagger makes each property
 * injectable inside LikedListFeatureComponent. Most of them feed LikesFeature and
 * LikesRepositoryImpl in LikedListFeatureModule, while appRouting, promoRouter and popupStarter
 * are re-exposed by the component.
 */
package belrevia.feature.liked_list.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.domain.PopupStarter

interface LikedListFeatureDependencies: BaseDependencies {
    val globalNewsDataSource: GlobalNewsDataSource
    val dispatchersProvider: DispatchersProvider
    /**
     * Injected into both LikesFeature and the repository, as is advertisingRepository.
     */
    val myProfileDataSource: MyProfileDataSource
    val popupStarter: PopupStarter
    val promoRouter: PromoRouter
    val advertisingRepository: AdvertisingRepository
    /**
     * The repository receives this under the parameter name counterDataSource.
     */
    val newEventsCounterDataStore: NewEventsCounterDataStore
    val likeOrNotApiService: LikeOrNotApiService
    val appRouting: AppRouting
    /**
     * Handed to LikesFeature as its coroutine scope.
     */
    val applicationCoroutineScope: ApplicationCoroutineScope
    val memberSpendCoinsApiService: MemberSpendCoinsApiService
}
