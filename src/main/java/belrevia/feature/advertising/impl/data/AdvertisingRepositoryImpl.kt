/*
 * Keeps the ad config in a StateFlow driven by the token flow: initialize starts one collector on
 * it, a new non-null token runs loadConfig, and a null token cancels the pending load and resets
 * state. loadConfig fetches the common config, maps it to AdConfigEntity, publishes it and caches
 * promo backgrounds. When the server gives a lifetime, it then waits and calls itself again.
 * Readers get one group per Rx Observable, or one item per spot with used promo targets filtered
 * out, and show pairs a spot event with an interstitial for regular items. Until initialize runs,
 * every read sees the default config.
 */
package belrevia.feature.advertising.impl.data

import android.content.Context
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.domain.models.advertising.AdGroupNetwork
import belrevia.core.network.api.domain.models.advertising.CommonAdConfigNetwork
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdConfigEntity
import belrevia.feature.advertising.api.domain.models.AdConfigSpot
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.AdvertisingProvider
import belrevia.feature.advertising.api.domain.models.filterAvailableItems
import belrevia.feature.advertising.api.domain.models.pickRandomWeighted
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

/**
 * Holds the ad config loaded from the server and the promo targets already used. The config is
 * loaded again when the user changes and when the server's update time runs out; a logout clears
 * both.
 */
class AdvertisingRepositoryImpl(
    context: Context,
    myProfileDataSource: MyProfileDataSource,
    globalNewsDataSource: GlobalNewsDataSource,
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource,
    persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource,
    activityManagerDataSource: ActivityManagerDataSource,
    private val adApiService: AdApiService,
    private val imagesCacheRepository: ImagesCacheRepository,
    networkHostDataStore: NetworkHostDataStore,
    private val dispatchersProvider: DispatchersProvider,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
) : AdvertisingRepository {

    /**
     * Starts as the default config, so group readers get default groups until the first load and
     * again after clearAds; StateFlow hands each new collector this current value at once.
     */
    private val adConfig = MutableStateFlow(AdConfigEntity())
    /**
     * A set, so the same target applied twice is kept once; only clearAds, also reached on logout,
     * empties it.
     */
    private val usedPromoTargets = MutableStateFlow<Set<PromoTarget>>(emptySet())
    /**
     * No replay and one spare buffer slot: a collector sees only spots emitted after it
     * subscribes, an emit with no collector is dropped, and when a collector lags by more than one
     * spot the emit suspends.
     */
    private val shownSpots = MutableSharedFlow<AdConfigSpot>(extraBufferCapacity = 1)

    private var observeUserJob: Job? = null
    /**
     * The running load-and-wait coroutine; loadConfig and the logout path cancel it, so an older
     * refresh timer doesn't keep going beside a new one.
     */
    private var reloadJob: Job? = null

    override fun initialize() {
        if (observeUserJob != null) return
        observeUserJob = applicationCoroutineScope.launch(dispatchersProvider.io) {
            // Consecutive equal tokens are skipped. Example: null, A, A, B, null gives clear,
            // load, nothing, load, then cancel and clear; the change from A to B is what reloads
            // for a new user.
            userAppPreferencesDataSource.tokenFlow.distinctUntilChanged().collect { token ->
                if (token == null) {
                    // Stops a pending request or refresh wait, so it can't schedule another load
                    // after the reset.
                    reloadJob?.cancel()
                    clearAds()
                } else {
                    loadConfig()
                }
            }
        }
    }

    private fun loadConfig() {
        reloadJob?.cancel()
        reloadJob = applicationCoroutineScope.launch(dispatchersProvider.io) {
            // Any Exception from the request or the mapping, including a cancellation during
            // awaitFirst, becomes null: the stored config stays as it was and no retry is
            // scheduled, so the next attempt waits for a token change.
            val config = try {
                adApiService.taskGetCommonAdConfig().awaitFirst().toAdConfigEntity()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (config != null) {
                adConfig.value = config
                cachePromoImages(config)
                // nextUpdateTime is the number of seconds the config stays valid.
                if (config.nextUpdateTime > 0) {
                    // Example: nextUpdateTime 300 waits 300000 ms and loads again, while 0 or a
                    // negative value schedules nothing. The recursive call cancels the job it runs
                    // in, but it is the last step and the new job is launched in the application
                    // scope, so the reload goes on.
                    delay(config.nextUpdateTime * 1000L)
                    loadConfig()
                }
            }
        }
    }

    private fun cachePromoImages(config: AdConfigEntity) {
        // Takes the background URLs of promo items from all nine groups; regular items and empty
        // URLs are dropped, and with none left the cache is not called.
        val urls = config.groups()
            .flatMap { it.items.orEmpty() }
            .mapNotNull { it.type as? AdGroupEntity.Type.Promo }
            .map { it.backgroundUrl }
            .filter { it.isNotEmpty() }
        if (urls.isNotEmpty()) imagesCacheRepository.cacheImages(urls)
    }

    override fun applyPromoTarget(promoTarget: PromoTarget) {
        usedPromoTargets.update { it + promoTarget }
    }

    override fun clearAds() {
        adConfig.value = AdConfigEntity()
        usedPromoTargets.value = emptySet()
    }

    /**
     * Projects each config onto one group and drops repeats equal by equals, so a reload that
     * leaves this group equal emits nothing; a new subscriber first gets the current group.
     */
    private fun observeGroup(group: (AdConfigEntity) -> AdGroupEntity): Observable<AdGroupEntity> =
        adConfig.map(group).distinctUntilChanged().asObservable()

    /**
     * Each observer is bound to a group by its lambda, not its name: state reads the liked-me
     * list, errors the search list, visibility the contact list, updates the transition from
     * search, changes the guest list, requests the like-or-not group.
     */
    override fun observeAdState(): Observable<AdGroupEntity> = observeGroup { it.likedMeListAdGroup }

    override fun observeAdErrors(): Observable<AdGroupEntity> = observeGroup { it.searchListAdGroup }

    override fun observeAdVisibility(): Observable<AdGroupEntity> = observeGroup { it.contactListAdGroup }

    override fun observeAdUpdates(): Observable<AdGroupEntity> =
        observeGroup { it.transitionFromSearchAdGroup }

    override fun observeAdChanges(): Observable<AdGroupEntity> = observeGroup { it.guestListAdGroup }

    override fun observeAdRequests(): Observable<AdGroupEntity> = observeGroup { it.likeOrNotAdGroup }

    /**
     * A snapshot read once; later changes reach only collectors of observeAdItems.
     */
    override fun observeAdIds(): Set<PromoTarget> = usedPromoTargets.value

    override fun observeAdItems(): Flow<Set<PromoTarget>> = usedPromoTargets

    override fun observeAdSpots(): Flow<AdConfigSpot> = shownSpots

    override fun observeAdGroups(): Flow<AdConfigEntity> = adConfig

    /**
     * Picks an item of the spot's group, leaving out promos already used.
     */
    override fun getItemForSpot(spot: AdConfigSpot): AdGroupEntity.Item? =
        adConfig.value.groupFor(spot)
            .filterAvailableItems(usedPromoTargets.value)
            .pickRandomWeighted()

    /**
     * Unlike getItemForSpot, used promo targets are not filtered out; the choice is left to
     * pickItem.
     */
    override fun getAdItem(spot: AdConfigSpot): AdGroupEntity.Item? = adConfig.value.groupFor(spot).pickItem()

    override fun show(spot: AdConfigSpot) {
        val item = getItemForSpot(spot) ?: return
        // A missing item or a promo item shows nothing; only regular items lead to an
        // interstitial.
        if (item.type !is AdGroupEntity.Type.Regular) return
        // The spot is emitted before the interstitial opens, both on the main dispatcher; if the
        // spot buffer is full the emit waits, and so does the ad.
        applicationCoroutineScope.launch(dispatchersProvider.main) {
            shownSpots.emit(spot)
            AdvertisingHolder.showInterstitialAd {}
        }
    }

    /**
     * The when has no else, so a new AdConfigSpot value stops compilation here until it is given a
     * group.
     */
    private fun AdConfigEntity.groupFor(spot: AdConfigSpot): AdGroupEntity = when (spot) {
        AdConfigSpot.Search -> searchListAdGroup
        AdConfigSpot.TransitionSearch -> transitionFromSearchAdGroup
        AdConfigSpot.Likes -> likedMeListAdGroup
        AdConfigSpot.Contacts -> contactListAdGroup
        AdConfigSpot.Guests -> guestListAdGroup
        AdConfigSpot.LikeOrNot -> likeOrNotAdGroup
        AdConfigSpot.ProfileTop -> profileTopAdGroup
        AdConfigSpot.ProfileBottom -> profileBottomAdGroup
        AdConfigSpot.OpenApp -> openAppAdGroup
    }

    /**
     * The same nine groups as groupFor; only cachePromoImages reads this list, so a group left out
     * loses its image caching.
     */
    private fun AdConfigEntity.groups(): List<AdGroupEntity> = listOf(
        likeOrNotAdGroup, searchListAdGroup, transitionFromSearchAdGroup, profileTopAdGroup,
        profileBottomAdGroup, contactListAdGroup, guestListAdGroup, likedMeListAdGroup, openAppAdGroup
    )

    private fun CommonAdConfigNetwork.toAdConfigEntity() = AdConfigEntity(
        nextUpdateTime = nextUpdateTime ?: 0,
        likeOrNotAdGroup = likeOrNot.toAdGroupEntity(),
        searchListAdGroup = searchList.toAdGroupEntity(),
        transitionFromSearchAdGroup = transitionFromSearch.toAdGroupEntity(),
        profileTopAdGroup = profileTop.toAdGroupEntity(),
        profileBottomAdGroup = profileBottom.toAdGroupEntity(),
        contactListAdGroup = contactList.toAdGroupEntity(),
        guestListAdGroup = guestList.toAdGroupEntity(),
        likedMeListAdGroup = likedMeList.toAdGroupEntity(),
        openAppAdGroup = openApp.toAdGroupEntity(),
        provider = toAdvertisingProvider(),
    )

    /**
     * The provider named by the config's ads, each unit the code of its item of that type (rewarded,
     * interstitial, native); a unit the config names none of stays empty. Only Google's provider
     * can be made from a config (Yandex's takes no units and can't be created).
     */
    private fun CommonAdConfigNetwork.toAdvertisingProvider(): AdvertisingProvider? {
        val items = listOf(likeOrNot, searchList, transitionFromSearch, profileTop, profileBottom, contactList, guestList, likedMeList, openApp)
            .flatMap { it?.items.orEmpty() }
        // The first non-empty provider name, scanning groups in this list order and then items in
        // order, wins; if no item names one, the config has no provider.
        val name = items.firstNotNullOfOrNull { it.provider?.takeIf(String::isNotEmpty) } ?: return null
        // Example: the google items are an interstitial with code X and a native with code Y, so
        // the result is Google with rewarded empty, interstitial X and native Y.
        val unit = { type: String -> items.firstOrNull { it.provider == name && it.type == type }?.code.orEmpty() }
        // A first name of yandex yields null even when later items name google, since only the
        // first name is checked.
        return if (name == "google") AdvertisingProvider.Google(unit("rewarded"), unit("interstitial"), unit("native")) else null
    }

    private fun AdGroupNetwork?.toAdGroupEntity(): AdGroupEntity {
        // A missing group or missing settings gives the default group, and then any items the
        // group has are dropped.
        val settings = this?.settings ?: return AdGroupEntity()
        return AdGroupEntity(
            displayType = when (settings.displayType) {
                // frequency maps to ByFrequency with start position and frequency defaulting to 0;
                // null keeps no display type, and any other string, known or not, becomes Fixed
                // with displayTypeValue as its probability.
                DISPLAY_TYPE_FREQUENCY -> AdGroupEntity.DisplayType.ByFrequency(
                    startPositionIndex = settings.displayStartPosition ?: 0,
                    frequency = settings.displayTypeValue ?: 0
                )
                null -> null
                else -> AdGroupEntity.DisplayType.Fixed(probability = settings.displayTypeValue ?: 0)
            },
            status = if (settings.status == STATUS_ENABLED) AdGroupEntity.Status.Enabled else AdGroupEntity.Status.Disabled,
            items = items?.map { it.toItem(settings.timerCountdown ?: 0) }
        )
    }

    private fun AdGroupNetwork.Item.toItem(timerCountdown: Int): AdGroupEntity.Item {
        // A target that is null or not matched by toPromoTarget makes the item Regular, with
        // bannerType as its code and bannerFilename as its placement.
        val promoTarget = target?.toPromoTarget()
        return AdGroupEntity.Item(
            type = if (promoTarget == null) {
                AdGroupEntity.Type.Regular(code = bannerType.orEmpty(), placement = bannerFilename.orEmpty())
            } else {
                // The group's timerCountdown in seconds goes to every promo item as milliseconds:
                // 30 gives 30000.
                AdGroupEntity.Type.Promo(
                    id = id ?: 0,
                    title = title.orEmpty(),
                    shortTitle = shortTitle.orEmpty(),
                    description = description.orEmpty(),
                    buttonTitle = btnText.orEmpty(),
                    target = promoTarget,
                    backgroundUrl = bannerFilename.orEmpty(),
                    backgroundColors = backgroundColors.orEmpty().map { it.toTriple() },
                    buttonBackgroundColors = buttonBackgroundColors.orEmpty().map { it.toTriple() },
                    buttonTextColor = buttonTextColor?.toTriple(),
                    icon = when {
                        // When both icon names are set, the animated one wins; empty names count
                        // as missing.
                        !iconFilenameAnimate.isNullOrEmpty() -> AdGroupEntity.PromoIcon.Animation(iconFilenameAnimate!!)
                        !iconFilename.isNullOrEmpty() -> AdGroupEntity.PromoIcon.Static(iconFilename!!)
                        else -> AdGroupEntity.PromoIcon.None
                    },
                    countDownTimer = timerCountdown * 1000L,
                )
            },
            probability = probability ?: 0,
        )
    }

    /**
     * A missing channel becomes 0: r 255, g null, b 10 gives (255, 0, 10).
     */
    private fun AdGroupNetwork.Color.toTriple(): Triple<Int, Int, Int> = Triple(r ?: 0, g ?: 0, b ?: 0)

    /**
     * Exact, case-sensitive matches only; any other string gives null, which turns the item into a
     * Regular ad.
     */
    private fun String.toPromoTarget(): PromoTarget? = when (this) {
        "abonement" -> PromoTarget.Abonement
        "spinner" -> PromoTarget.Spinner
        "daily_rewards" -> PromoTarget.DailyRewards
        "polls" -> PromoTarget.Polls
        "phone_verification" -> PromoTarget.PhoneVerification
        "upload_photo" -> PromoTarget.UploadPhoto
        "bounce" -> PromoTarget.Bounce
        "bold" -> PromoTarget.Bold
        "incognito" -> PromoTarget.Incognito
        else -> null
    }

    private companion object {
        const val STATUS_ENABLED = "enabled"
        const val DISPLAY_TYPE_FREQUENCY = "frequency"
    }
}
