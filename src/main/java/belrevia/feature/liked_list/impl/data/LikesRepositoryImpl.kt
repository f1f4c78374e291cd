/*
 * Serves the likes screen by combining the user's own profile, the new-events counters, the global
 * news stream and two API services. Profile flags and counters are getters, so each access reads
 * the current source value rather than a stored copy. The network methods return cold flows: the
 * request runs only when the flow is collected, and they emit Loading and then one ApiResult. The
 * one exception is markAllLikesAsViewed for WhoILiked, which returns a flow that emits nothing.
 * Paying for the list and marking likes as viewed also cause side effects: a profile-refresh news
 * event or a counter reset.
 */
package belrevia.feature.liked_list.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.core.mapApiResultDefault
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.liked_list.LikesNetwork
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeCountersNews
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_events.api.news.ReceivedGiftNews
import belrevia.feature.app_events.api.news.ReceivedLikeNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.app_events.api.news.UserHighlightedProfileNews
import belrevia.feature.liked_list.impl.domain.LikesRepository
import belrevia.feature.liked_list.impl.domain.models.LikeItemEntity
import belrevia.feature.liked_list.impl.domain.models.LikeMapper
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Holds no state of its own; every value and result comes from the injected collaborators.
 */
internal class LikesRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val likeOrNotApiService: LikeOrNotApiService,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,

    private val likeMapper: LikeMapper,
    private val advertisingRepository: AdvertisingRepository,
    private val counterDataSource: NewEventsCounterDataStore,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : LikesRepository {
    override val gender: Gender
        get() = myProfileDataSource.myProfile.gender

    /**
     * Passes only news kinds that can change what the likes screen shows. Because && binds tighter
     * than ||, the typeCounter check applies only to ChangeCountersNews, so counter changes of
     * other types are dropped.
     */
    override fun observeCounters(): Observable<GlobalNewsDataSource.GlobalNews> =
        globalNewsDataSource.observeNews().filter { news ->
            news is ReceivedGiftNews ||
                    news is ReceivedLikeNews ||
                    news is LikeUserNews ||
                    news is SwitchUserFavoriteStatusNews ||
                    news is UserHighlightedProfileNews ||
                    news is UserBlockNews ||
                    news is ChangedSubscriptionStateNews ||
                    news is ChangeCountersNews && news.typeCounter is ChangeCountersNews.TypeCounter.Likes ||
                    news is ChangedCoinsValueNews
        }

    /**
     * Comes from the counter store; markAllLikesAsViewed sets it to 0 after a successful
     * WhoLikedMe call.
     */
    override val likesCounter: Int
        get() = counterDataSource.newLikes

    /**
     * Comes from the counter store; markAllLikesAsViewed sets it to 0 after a successful Mutual
     * call.
     */
    override val mutualLikesCounter: Int
        get() = counterDataSource.newLikesMatch

    /**
     * Mirrors the profile's isHighlighted flag directly.
     */
    override val isLikesEnabled: Boolean
        get() = myProfileDataSource.myProfile.isHighlighted

    /**
     * True only when the subscription option is PaidClose; every other option gives false.
     */
    override val isAdsEnabled: Boolean
        get() = myProfileDataSource.myProfile.subscriptionsOption is SubscriptionsOption.PaidClose

    override val subscriptionButtonOption: SubscriptionButtonOption
        get() = myProfileDataSource.myProfile.subscriptionButtonOption

    override suspend fun getLikesPortion(
        filter: LikesRepository.LikesFilter,
        limit: Int,
        offset: Int,
    ): Flow<ApiResult<LikesRepository.LikePortionData>> =
        flow {
            // Loading goes out before the suspending request, so a collector can show progress
            // while waiting.
            emit(ApiResult.Loading)

            // These request strings must match the ones in markAllLikesAsViewed, since both go to
            // the same API.
            val filterString: String = when (filter) {
                LikesRepository.LikesFilter.WhoLikedMe -> "liked_me"
                LikesRepository.LikesFilter.WhoILiked -> "i_like"
                LikesRepository.LikesFilter.Mutual -> "common_likes"
            }

            // Converts the offset into a 1-based page using integer division, so limit must be
            // nonzero. Example: limit 20, offset 40 gives 40 / 20 + 1 = 3. An offset of 45 also
            // gives page 3.
            val apiResponse: Result<LikesNetwork> =
                likeOrNotApiService.taskGetLikesList(
                    type = filterString,
                    itemPerPage = limit,
                    page = offset / limit + 1,
                )

            // The filter lambda builds a final portion itself for paid-service and no-result
            // responses and yields null for ordinary data. The mapper turns the likes list into a
            // portion and drops items that likeMapper maps to null. Its lastPortion is true unless
            // nextPage is exactly true, so a missing nextPage also ends paging.
            emit(
                apiResponse.toApiResult(
                    filter = { networkData ->
                        if (networkData.isPaidService()) {
                            // Returns a restricted portion with no likes and lastPortion true,
                            // which stops paging. A null title or message becomes an empty string.
                            // needAbonement is true only when explicitly true, and priceCoins
                            // falls back to 0 when unlockWays or payCoins is absent.
                            LikesRepository.LikePortionData(
                                likes = emptyList(),
                                restrictionData = LikesRepository.LikePortionData.RestrictionData(
                                    title = networkData.alertTitle.orEmpty(),
                                    message = networkData.alertMessage.orEmpty(),
                                    avatars = ArrayList<LikesRepository.LikePortionData.RestrictionData.AvatarType>().apply {
                                        // Null and empty entries are skipped. The two placeholder
                                        // keys become gender stubs, and any other string is kept
                                        // as a photo. Example: ["placeholder_male", "", "a"] gives
                                        // Stub(Male) and then Photo("a").
                                        networkData.photosArray.orEmpty()
                                            .filterNotNull()
                                            .filter { it.isNotEmpty() }
                                            .forEach {
                                                add(
                                                    when (it) {
                                                        "placeholder_female" ->
                                                            LikesRepository.LikePortionData.RestrictionData.AvatarType.Stub(Gender.Female)

                                                        "placeholder_male" ->
                                                            LikesRepository.LikePortionData.RestrictionData.AvatarType.Stub(Gender.Male)

                                                        else -> LikesRepository.LikePortionData.RestrictionData.AvatarType.Photo(it)
                                                    },
                                                )
                                            }
                                    },
                                    needAbonement = networkData.unlockWays?.needAbonement == true,
                                    priceCoins = networkData.unlockWays?.payCoins ?: 0,
                                ),
                                lastPortion = true,
                            )
                        } else {
                            // An empty result is still a normal, unrestricted portion, marked last
                            // so the list stops loading.
                            if (networkData.isNoResult()) {
                                LikesRepository.LikePortionData(
                                    likes = emptyList(),
                                    restrictionData = null,
                                    lastPortion = true,
                                )
                            } else {
                                // Null here means neither special case applies.
                                null
                            }
                        }
                    },
                    mapper = { remoteData ->
                        val likeItems: List<LikeItemEntity> =
                            remoteData.likesList.orEmpty()
                                .mapNotNull { portionItem -> likeMapper(portionItem) }

                        LikesRepository.LikePortionData(
                            likes = likeItems,
                            restrictionData = null,
                            lastPortion = remoteData.nextPage != true,
                        )
                    },
                ),
            )
        }


    /**
     * The function is not suspend; the coin-spend request runs only when the returned flow is
     * collected.
     */
    override fun payLikesList(): Flow<ApiResult<Unit>> =
        flow {
            emit(ApiResult.Loading)

            // On success, NeedUpdateMyProfileDataNews is sent so that profile-derived values such
            // as subscription state can be reloaded.
            emit(
                memberSpendCoinsApiService.payLikesList()
                    .mapApiResultDefault(
                        onSuccess = {
                            globalNewsDataSource.sendNews(
                                value = NeedUpdateMyProfileDataNews(),
                            )
                        },
                    ),
            )
        }


    /**
     * Only WhoLikedMe and Mutual reach the network. WhoILiked gets an empty flow, which completes
     * without emitting Loading or any result.
     */
    override fun markAllLikesAsViewed(filter: LikesRepository.LikesFilter): Flow<ApiResult<Unit>> =
        when (filter) {
            is LikesRepository.LikesFilter.WhoLikedMe,
            is LikesRepository.LikesFilter.Mutual,
                -> {
                flow {
                    emit(ApiResult.Loading)

                    val filterValue: String = when (filter) {
                        LikesRepository.LikesFilter.WhoLikedMe -> "liked_me"
                        LikesRepository.LikesFilter.WhoILiked -> "i_like"
                        LikesRepository.LikesFilter.Mutual -> "common_likes"
                    }

                    emit(
                        likeOrNotApiService.taskMarkLikesAsViewed(type = filterValue)
                            .mapApiResultDefault {
                                // The block passed to mapApiResultDefault resets the counter that
                                // matches the filter. WhoLikedMe zeroes newLikes and Mutual zeroes
                                // newLikesMatch, so likesCounter or mutualLikesCounter then reads
                                // 0.
                                if (filter == LikesRepository.LikesFilter.WhoLikedMe) {
                                    counterDataSource.setNewLikes(0)
                                } else if (filter == LikesRepository.LikesFilter.Mutual) {
                                    counterDataSource.setNewLikesMatch(0)
                                }
                            },
                    )
                }
            }

            else -> emptyFlow()
        }
}
