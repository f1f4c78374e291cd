/*
 * Builds the liked-list domain objects: a LikeMapper, a LikesRepositoryImpl bound to the
 * LikesRepository interface, and a LikesFeature that uses that repository. Dagger resolves them as
 * a chain, since provideLikesFeature needs LikesRepository, which provideLikesRepository creates
 * from the mapper plus services taken from LikedListFeatureDependencies.
 */
package belrevia.feature.liked_list.impl.di

import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.liked_list.impl.data.LikesRepositoryImpl
import belrevia.feature.liked_list.impl.domain.LikesFeature
import belrevia.feature.liked_list.impl.domain.LikesRepository
import belrevia.feature.liked_list.impl.domain.models.LikeMapper
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import dagger.Module
import dagger.Provides

@Module
internal class LikedListFeatureModule {

    /**
     * Takes no arguments, and only the repository provider consumes the mapper.
     */
    @Provides
    fun provideLikeMapper(): LikeMapper = LikeMapper()

    /**
     * Arguments are passed by position, so their order must match LikesFeature's constructor
     * parameters, and reordering them there needs the same change here.
     */
    @Provides
    fun provideLikesFeature(
        likesRepository: LikesRepository,
        advertisingRepository: AdvertisingRepository,
        myProfileDataSource: MyProfileDataSource,
        coroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider): LikesFeature = LikesFeature(
        likesRepository,
        advertisingRepository,
        myProfileDataSource,
        coroutineScope,
        dispatchersProvider,
    )

    /**
     * Returns the interface type, so consumers depend on LikesRepository only. Named arguments
     * keep the mapping explicit, including the renamed counterDataSource.
     */
    @Provides
    fun provideLikesRepository(
        likeOrNotApiService: LikeOrNotApiService,
        memberSpendCoinsApiService: MemberSpendCoinsApiService,
        likeMapper: LikeMapper,
        myProfileDataSource: MyProfileDataSource,
        advertisingRepository: AdvertisingRepository,
        newEventsCounterDataStore: NewEventsCounterDataStore,
        globalNewsDataSource: GlobalNewsDataSource
    ): LikesRepository = LikesRepositoryImpl(
        myProfileDataSource = myProfileDataSource,
        likeOrNotApiService = likeOrNotApiService,
        memberSpendCoinsApiService = memberSpendCoinsApiService,
        likeMapper = likeMapper,
        advertisingRepository = advertisingRepository,
        counterDataSource = newEventsCounterDataStore,
        globalNewsDataSource = globalNewsDataSource
    )
}
