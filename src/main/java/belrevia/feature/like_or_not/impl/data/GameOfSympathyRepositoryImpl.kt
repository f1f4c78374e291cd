/*
 * Gives the sympathy game its data by reading the user's own profile from MyProfileDataSource and
 * calling the game, vote and coin-spending services. Rx calls are wrapped into EntityWrapper
 * values through ResponseToWrapperHandler, so errors come out as items. Flow calls emit
 * ApiResult.Loading first and then one result. Shared state lives only in the injected sources:
 * profile coins, which payGoBackService rewrites, a persisted close timestamp, and the global news
 * bus. turnOnPushNotifications ends by calling refresh, which publishes
 * ChangePushNotificationSwitchPosition, a type that getGlobalNewsRelay lets through, so
 * subscribers of the relay also see the repository's own refresh.
 */
package belrevia.feature.like_or_not.impl.data

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.network.api.toGenderCode
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.core.toApiResultOrDefault
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangePushNotificationSwitchPosition
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.app_events.api.news.SearchMembersFilterChangedEvent
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository
import belrevia.feature.like_or_not.api.domain.models.AllowPreviousProfileResult
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMemberMapper
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.old.SearchFilterData
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource

import io.reactivex.Observable

import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no mutable fields of its own, so every read goes back to the injected sources and reflects
 * their current values.
 */
class GameOfSympathyRepositoryImpl(
    private val searchFilterData: SearchFilterData,
    private val myProfileDataSource: MyProfileDataSource,
    private val gameOfSympathyApiService: GameOfSympathyApiService,
    private val likeOrNotApiService: LikeOrNotApiService,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
    private val advertisingRepository: AdvertisingRepository,
    private val imagesCacheRepository: ImagesCacheRepository,
    private val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource,
    private val appSettingsDataSource: AppSettingsDataSource,
    private val pushNotificationsDataSource: PushNotificationsDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource
) : GameOfSympathyRepository {

    /**
     * Returns the profile's lookGender, while getUserGender returns the profile's own gender; both
     * are also sent to the server in getNextPortion.
     */
    override fun getGender(): Gender {
        return myProfileDataSource.myProfile.lookGender
    }

    /**
     * Only the five news types below pass the filter; any other news on the shared bus is dropped
     * before it reaches subscribers.
     */
    override fun getGlobalNewsRelay(): Observable<GlobalNewsDataSource.GlobalNews> {
        return globalNewsDataSource.observeNews().filter { state ->
            state is ChangePushNotificationSwitchPosition ||
                    state is ChangedCoinsValueNews ||
                    state is UpdatedMyProfileDataNews ||
                    state is ChangedSubscriptionStateNews ||
                    state is SearchMembersFilterChangedEvent
        }
    }

    override fun getSubscriptionButtonOption(): SubscriptionButtonOption? {
        return myProfileDataSource.myProfile.subscriptionButtonOption
    }

    /**
     * refresh runs once for each value setSetting emits, whatever that value holds; if the call
     * errors before emitting, no news is sent.
     */
    override fun turnOnPushNotifications() = appSettingsDataSource.setSetting(
        "mobile_app_notification_who_liked_me",
        true
    )
        .doOnNext { refresh() }

    override fun getUserName(): String {
        return myProfileDataSource.myProfile.firstName
    }

    /**
     * Stores the current time in epoch milliseconds; getTimestamp reads the same preference back.
     */
    override fun saveTimestamp() {
        persistentAppPreferencesDataSource.pushNotifyWarningGameOfSympathyCloseTime = Date().time
    }

    override fun refresh() {
        globalNewsDataSource.sendNews( ChangePushNotificationSwitchPosition() )
    }

    override fun isNewLikesPushNotificationsEnabledOnProfile(readCache: Boolean): Observable<Boolean> {
        return appSettingsDataSource.getSettingsBlock(
            blockId = SettingsBlock.BlockId.PushNotifications,
            readCache = readCache
        ).map { response ->
            // Treated as enabled unless the switch is found and turned off
            if (response.state.isSuccess) {
                // For example, if no setting has that id, firstOrNull gives null and the result is
                // true; a matching setting whose type is not a Switch fails the safe cast and also
                // gives true; only a Switch with isChecked false yields false.
                response.data?.settings
                    ?.firstOrNull { setting -> setting.id == "mobile_app_notification_who_liked_me" }
                    ?.type
                    ?.let { type ->
                        type as? SettingsBlock.Setting.Type.Switch
                    }
                    ?.isChecked
                    ?: true
            } else true
        }
    }

    override fun getTimestamp(): Long {
        return persistentAppPreferencesDataSource.pushNotifyWarningGameOfSympathyCloseTime
    }

    override fun isActive(): Boolean {
        return pushNotificationsDataSource.isNotificationsEnabled()
    }

    /**
     * A null list is ignored, while an empty list is still passed to the cache.
     */
    override fun preloadPhotos(photoUrls: List<String>?) {
        if (photoUrls != null) {
            imagesCacheRepository.cacheImages(photoUrls)
        }
    }

    /**
     * The response is wrapped with data null and nullableData true, so a success carries no
     * payload; onErrorReturn turns a failure into a wrapper item instead of an Rx error.
     */
    override fun markProfileAsViewed(userId: Int) = ResponseToWrapperHandler().let { handler ->
        gameOfSympathyApiService.getVoteProfile(userId = userId)
            .map { response ->
                handler.fromResponse(
                    response = response,
                    data = null,
                    nullableData = true
                )
            }.onErrorReturn { throwable ->
                handler.fromThrowable(
                    e = throwable
                )
            }
    }

    override fun getUserGender(): Gender {
        return myProfileDataSource.myProfile.gender
    }

    /**
     * Returns true only when subscriptionsOption is PaidClose; any other option, null included,
     * gives false.
     */
    override fun isLikeAvailable(): Boolean {
        return myProfileDataSource.myProfile.subscriptionsOption is SubscriptionsOption.PaidClose
    }

    /**
     * The flow is cold, so each collector triggers its own request and first sees Loading.
     */
    override fun isAllowPreviousProfile(userId: Int): Flow<ApiResult<AllowPreviousProfileResult>> = flow {
        emit(ApiResult.Loading)
        val result = likeOrNotApiService
            .taskGetVoteProfileBack(memberId = userId)
            .toApiResultOrDefault(
                {
                    // Lock's flag is true only when unlockWays exists and needAbonement is true;
                    // the coin count falls back to 0 when unlockWays or payCoins is null, e.g.
                    // unlockWays = null gives Lock(false, 0).
                    if (it.serviceName == "paid_service") {
                        AllowPreviousProfileResult.Lock(
                            it.unlockWays?.needAbonement == true,
                            it.unlockWays?.payCoins ?: 0,
                        )
                    } else {
                        // Any service name other than "paid_service" produces null from this
                        // lambda.
                        null
                    }
                },
                {
                    // The second lambda supplies Allow, with no data taken from the response.
                    AllowPreviousProfileResult.Allow
                }
            )
        emit(result)
    }

    override fun payGoBackService(): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        // When the response has a balance, the profile's coins are overwritten with it, so
        // getRemainingLikes then returns the new value; a null balance leaves coins unchanged.
        val result: ApiResult<Unit> = memberSpendCoinsApiService
            .payLikeBack()
            .toApiResult { response ->
                response.balance?.toInt()?.let { newValue ->
                    myProfileDataSource.setCoins(value = newValue)
                }
            }
        emit(result)
    }

    /**
     * restMemberId uses joinToString's default separator, e.g. ["5", "9"] becomes "5, 9", and null
     * stays null. Cities are sent as indexed keys, e.g. [A, B] becomes {"gay_look_target[0]" to A,
     * "gay_look_target[1]" to B}.
     */
    override fun getNextPortion(restUserId: List<String>?) = ResponseToWrapperHandler().let { handler ->
        gameOfSympathyApiService.getRandomMemberPortion(
            geoSelect = searchFilterData.radius,
            lookGender = myProfileDataSource.myProfile.lookGender
                .toGenderCode(),
            gender = myProfileDataSource.myProfile.gender
                .toGenderCode(),
            ageFrom = searchFilterData.ageRange.first
                as Int,
            ageTo = searchFilterData.ageRange.second
                as Int,
            education = (if (searchFilterData.hasPhoto) 2 else 0),
            noChildren = (if (searchFilterData.isOnline) 1 else 0),
            restMemberId = restUserId?.joinToString(),
            gayLookTarget = searchFilterData.cities.mapIndexed { index, city ->
                "gay_look_target[$index]" to city.toString()
            }.toMap(HashMap())
        ).map { data ->
            val mapper = GameOfSympathyMemberMapper(myProfileDataSource.myProfile.units)
            // A new mapper is built for each response, using the profile's current units, and the
            // wrapper is cast to the member-list type.
            handler.fromResponse(
                response = data,
                data = mapper.mapList(data.members)
            ) as EntityWrapper<List<GameOfSympathyMember>>
        }.onErrorReturn { throwable ->
            throwable.printStackTrace()
            // The stack trace is printed and the failure comes out as a wrapper item, so
            // subscribers never get onError from this call.
            handler.fromThrowable(throwable)
        }
    }

    /**
     * Uses the handler's static helpers; the empty block passed to fromResponseWith does no work
     * on the response.
     */
    override fun sendBackToPreviousProfileEvent() = gameOfSympathyApiService
        .saveBackClick()
        .map { data ->
            ResponseToWrapperHandler.fromResponseWith(data) { }
        }.onErrorReturn { throwable ->
            ResponseToWrapperHandler.fromThrowable(throwable)
        }

    /**
     * Remaining likes are the profile's coin count, the same value payGoBackService updates.
     */
    override fun getRemainingLikes(): Int {
        return myProfileDataSource.myProfile.coins
    }

}
