/*
 * Keeps the signed-in user's profile: the server's User object is stored as JSON in user
 * preferences, rebuilt into a MyProfile, and published through a StateFlow. Data comes in through
 * refresh or observeMyProfile, which fetch from profileService and pass the result to
 * setMyProfile. setMyProfile writes the JSON and the source, then loadProfile reads them back,
 * parses the JSON, builds the MyProfile and the property dictionary, and posts change news on the
 * global news bus. State shared between methods is profile, profileState, profileSource,
 * properties and refreshJob, and setMyProfile must store JSON and source before loadProfile runs.
 * The coin, column and subscription setters only patch the in-memory MyProfile copy, so the next
 * loadProfile rebuilds those fields from the stored JSON.
 */
package belrevia.feature.my_profile_impl.data

import android.content.res.Resources
import android.os.ParcelFormatException
import android.util.Log

import com.google.gson.Gson

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.execute
import belrevia.core.network.api.member_international.MemberInternationalApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.toDomainGender
import belrevia.core.profile.api.domain.models.AgreeLanguageProperty
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SpeakLanguageProperty
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.profile.api.domain.models.toKey
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.di.general.PerFeature
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.core.utils.domain.models.my_profile.payments.Price
import belrevia.core.utils.domain.models.popups.models.PopupItemExtraNetwork
import belrevia.core.utils.domain.models.popups.models.PopupItemNetwork
import belrevia.core.utils.domain.models.popups.models.ReviewItemNetwork
import belrevia.core.utils.formatApiDateDotDate
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.ChangedSubscriptionStateNews
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileEventTmp
import belrevia.feature.app_events.api.news.QuarantineNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileEventTmp
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.my_profile_impl.R
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.models.PopupExtra
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.api.domain.models.ProductInfo
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Date

/**
 * Construction has side effects: the init block reads the stored profile and starts news
 * collectors in the application scope. Those collectors are not tied to any screen.
 */
@PerFeature
class MyProfileDataSourceImpl(
    val resources: Resources,
    private val userPreferences: UserAppPreferencesDataSource,
    internal val globalNews: GlobalNewsDataSource,
    private val popupDataStore: PopupDataStore,
    internal val profileService: MemberProfileApiServiceV2,
    internal val internationalService: MemberInternationalApiService,
    private val searchCriteriaDataSource: SearchCriteriaDataSource,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
    private val dispatchers: DispatchersProvider
) : MyProfileDataSource {

    /**
     * Last User parsed from stored JSON. Only loadProfile reassigns it, and only when the stored
     * JSON is non-empty, so it keeps its old value when the stored JSON is null or empty.
     */
    var profile: User? = null
        private set
    /**
     * Holds the in-flight server fetch started by refresh, so a second refresh is skipped while
     * one runs. resetMyProfile cancels it.
     */
    private var refreshJob: Job? = null

    /**
     * Starts as MyProfile.empty() rather than null. It becomes null after a load finds no stored
     * JSON or fails to parse it, and then every copy-based setter leaves it null.
     */
    internal val profileState = MutableStateFlow<MyProfile?>(MyProfile.empty())
    /**
     * Source given to the latest setMyProfile call. loadProfile stamps it into each MyProfile it
     * builds.
     */
    private val profileSource = MutableStateFlow<MyProfile.Source>(MyProfile.Source.Update)

    override fun observeChanges(): Flow<MyProfile?> = profileState
    /**
     * Never null for callers: a null state reads as MyProfile.empty().
     */
    override val myProfile: MyProfile
        get() = profileState.value ?: MyProfile.empty()
    /**
     * Property definitions from buildDictionaryProperties plus the user's ext params.
     * buildMyProfile reads this list for weight and height display text. Because loadProfile
     * replaces the list only after building the profile, that build sees the list from the
     * previous load.
     */
    override var properties: List<DictionaryProperty> = emptyList()
        private set

    /**
     * Loads synchronously so myProfile reflects the stored profile as soon as construction ends;
     * the collectors below run later on the io dispatcher.
     */
    init {
        loadProfile()
        applicationCoroutineScope.launch(dispatchers.io) {
            // Each NeedUpdateMyProfileEventTmp triggers a full refresh(false). setCoins, addCoins
            // and setSubscriptionsOption post this event, so every local change is followed by a
            // server fetch.
            globalNews.newsFlow()
                .filter { it is NeedUpdateMyProfileEventTmp }
                .collect { refresh(false) }
        }
        // NeedUpdateMyProfileDataNews (an upload, a confirmed phone, ...) refreshes from the server too.
        applicationCoroutineScope.launch(dispatchers.io) {
            globalNews.newsFlow().collect(GlobalNewsFilterCollector(GlobalNewsCollector(this@MyProfileDataSourceImpl)))
        }
        applicationCoroutineScope.launch(dispatchers.io) {
            profileState.mapNotNull { it?.subscriptionsOption }.distinctUntilChanged().collect()
        }
    }

    /**
     * Turns the server trial tariff into the profile popup. It returns null when there is no
     * tariff or it is an onboarding-without-offer tariff. popupType "phone_verified" gives the
     * phone-verified popup; any other type gives a subscription popup whose user type comes from
     * the welcome text type.
     */
    private fun mapPopupItem(trialTariff: PopupItemNetwork?): PopupItem? {
        if (trialTariff == null || trialTariff.isOnBoardingNoOffer()) return null
        // a zero log id means no log entry
        val popupId = trialTariff.logId?.takeIf { it != 0L }
        val designId = trialTariff.designId
        val popupType = if (trialTariff.popupType == "phone_verified") {
            PopupItem.PopupType.PhoneVerified
        } else {
            // The when has no else branch, so it covers every WelcomeTextType value, and a new
            // value will not compile until a branch is added.
            val userType = when (trialTariff.getWelcomeTextTypeValue()) {
                PopupItemNetwork.WelcomeTextType.New -> PopupItem.PopupType.Subscription.UserType.ForNewUser
                PopupItemNetwork.WelcomeTextType.Old -> PopupItem.PopupType.Subscription.UserType.ForOldUser
            }
            PopupItem.PopupType.Subscription(userType)
        }
        // Design id 1 gives the native warning, and 2 gives the stylized warning carrying
        // lossWarningUrl. Any other value, such as 0 or 3, gives no warning.
        val lossWarningType = when (trialTariff.lossWarningDesignId) {
            1 -> PopupItem.LossWarningType.Native
            2 -> PopupItem.LossWarningType.Stylized(trialTariff.lossWarningUrl)
            else -> PopupItem.LossWarningType.None
        }
        val extra = mapPopupExtra(trialTariff.extra)
        return PopupItem(popupId, designId, popupType, lossWarningType, extra,)
    }

    /**
     * Returns null when planId, androidId, title or order is missing. The thrown
     * ParcelFormatException only jumps to the catch, which also absorbs any exception from the
     * unit helpers. Units are tested in order weeks, months, years, and anything else counts as
     * days. Popular takes precedence when a price is both popular and profitable.
     */
    private fun mapProductInfo(price: Price) = try {
        ProductInfo(
            planId = price.planId ?: throw ParcelFormatException(),
            productId = price.androidId ?: throw ParcelFormatException(),
            title = price.title ?: throw ParcelFormatException(),
            titleBonus = price.titleBonus,
            timeUnit = when {
                price.unitIsWeeks() -> ProductInfo.TimeUnit.Weeks
                price.unitIsMonths() -> ProductInfo.TimeUnit.Months
                price.unitIsYears() -> ProductInfo.TimeUnit.Years
                else -> ProductInfo.TimeUnit.Days
            },
            timeValue = price.unitQty(),
            priceFeature = when {
                price.isPopular -> ProductInfo.PriceFeature.Popular
                price.isProfitable -> ProductInfo.PriceFeature.Profitable
                else -> ProductInfo.PriceFeature.None
            },
            isTrial = price.isTrial,
            trialDays = price.trialDays,
            order = price.order ?: throw ParcelFormatException(),
            isSelected = price.isSelected,
        )
    } catch (e: Exception) {
        null
    }

    /**
     * The rating is always 5 whatever the review says, and missing text fields become empty
     * strings.
     */
    private fun mapReview(review: ReviewItemNetwork): PopupExtra.Review {
        return PopupExtra.Review(
            rating = 5f,
            reviewMessage = review.reviewMessage.orEmpty(),
            avatarUrl = review.photoUrl.orEmpty(),
            name = review.name.orEmpty(),
        )
    }

    /**
     * Builds the popup extras, or returns null when the tariff has none. Videos, reviews and the
     * counter stay null when absent, while the product list and title fall back to empty.
     */
    private fun mapPopupExtra(extra: PopupItemExtraNetwork?): PopupExtra? {
        if (extra == null) return null
        // Converts a countdown given in seconds into an absolute deadline in epoch milliseconds.
        // For example, 90 gives now + 90000. A null countdown gives now, so the deadline has
        // already passed.
        val countdownTimer: Long = (extra.countdownTimer ?: 0).toLong() * 1000L + Date().time
        val flyFaces = extra.flyFaces
        val reviews = extra.reviews?.map { mapReview(it) }
        // Video data exists only when both the id and the URL are present; either one alone gives
        // no video.
        val video = if (extra.videoId != null && extra.videoUrl != null) {
            PopupExtra.VideoData(
                videoId = extra.videoId!!,
                videoUrl = extra.videoUrl!!,
                isWithSound = extra.withSound(),
                isLoop = extra.isLoop(),
            )
        } else null
        val counterData = extra.peopleCounter?.let { PopupExtra.CounterData(it.toInt()) }
        val title = extra.title.orEmpty()
        // Prices that mapProductInfo rejects are dropped. So three server prices with one missing
        // planId give two products, and null trialPrices gives an empty list.
        val products = extra.trialPrices?.mapNotNull { mapProductInfo(it) }.orEmpty()
        // Checks the first raw server price, before any are dropped. So the expiration date shows
        // even if that trial price itself was rejected from products.
        val isExpirationDateShown = extra.trialPrices?.firstOrNull()?.isTrial == true
        val extraData = PopupExtra(
            countdownTimer, flyFaces, reviews, products, video, counterData, title,
            isExpirationDateShown,
        )
        return extraData
    }

    /**
     * Compares the freshly set state with the one it replaced. Subscription news goes out on any
     * difference, including a change to or from a null profile, as when clear runs. Quarantine
     * news fires only on a false-to-true or true-to-false change, so going from null to
     * quarantined sends nothing.
     */
    private fun notifyProfileChanges(prevMyProfile: MyProfile?) {
        val currentProfile = profileState.value
        if (currentProfile?.subscriptionsOption != prevMyProfile?.subscriptionsOption) {
            globalNews.sendNews(ChangedSubscriptionStateNews())
        }

        if (prevMyProfile?.inQuarantine == false && currentProfile?.inQuarantine == true) {
            globalNews.sendNews(QuarantineNews(inQuarantine = true))
        } else if (prevMyProfile?.inQuarantine == true && currentProfile?.inQuarantine == false) {
            globalNews.sendNews(QuarantineNews(inQuarantine = false))
        }
    }

    /**
     * Rebuilds every derived value from the stored JSON. Null or empty JSON, or any exception
     * during parsing or building, leaves newProfile null. With updateOnlyProfile true, the search
     * criteria are not pushed.
     */
    internal fun loadProfile(updateOnlyProfile: Boolean = false) {
        val newProfile: MyProfile? = userPreferences.userJson?.takeIf { it.isNotEmpty() }?.let { jsonString ->
            try {
                profile = Gson().fromJson(jsonString, User::class.java)

                if (!updateOnlyProfile) {
                    // Search criteria are pushed before buildMyProfile runs. So a profile that
                    // later fails to build, for example one with no gender, has still updated the
                    // search criteria.
                    searchCriteriaDataSource.setSearchCriteriaData(buildSearchCriteria(profile!!), false)
                }
                // buildMyProfile throws when the gender id or title is missing. The catch turns
                // that into a null state.
                buildMyProfile(profile!!, profileSource.value)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // The previous state is captured before replacement so notifyProfileChanges can diff old
        // against new.
        val oldProfile = profileState.value
        // The state is published before properties is rebuilt. A collector that reads properties
        // right away can still see the previous dictionary.
        profileState.value = newProfile
        // With no parsed profile, the dictionary is emptied. Otherwise it is the base dictionary
        // followed by the user's ext-param definitions.
        this.properties = this.profile?.let { buildDictionaryProperties().plus(it.extParams.toDictionaryProperties()) }
            .orEmpty()
        notifyProfileChanges(oldProfile)
        // No data-update news is sent when the stored profile is missing or broken.
        if (newProfile != null) globalNews.sendNews(UpdatedMyProfileDataNews())
    }

    /**
     * Fallbacks apply when look data is absent: ages 18 to 36, female, geo id 0, empty city and
     * country, and radius 10. The photo and no-children filters turn on only for the value 1, and
     * education only for the value 2.
     */
    private fun buildSearchCriteria(profile: User): SearchCriteriaData {
        val properties = profile.extParams.toProfileProperties()

        val lookFrom = profile.look?.ageFrom ?: 18
        val lookTo = profile.look?.ageTo ?: 36
        val lookGenderNew = profile.look?.gender?.toDomainGender() ?: Gender.Female
        val lookGeoId = profile.look?.geoId ?: 0
        val lookGeoCity = profile.look?.regionName ?: ""
        val lookGeoCountry = profile.look?.regionTag ?: ""
        val lookPhoto = profile.look?.lookPhoto == 1
        val lookEducation = profile.look?.education == 2
        val lookNoChild = profile.look?.noChildren == 1
        val lookRadius = profile.look?.radius ?: 10

        // With no LookTarget property, the purpose sets are empty. The gay look target sets below
        // are null instead, so the criteria can tell "absent" apart from "none chosen".
        val lookPurposeIds = properties.firstOrNull { it.propertyId == PropertyId.LookTarget }
            ?.getItemValues()
            ?.toSet() ?: emptySet()
        val lookPurposeValues = properties.firstOrNull { it.propertyId == PropertyId.LookTarget }
            ?.getItemTitles()
            ?.toSet() ?: emptySet()

        val gayLookTargetIds = properties.firstOrNull { it.propertyId == PropertyId.GayLookTarget }
            ?.getItemValues()
            ?.toSet()

        val gayLookTargetValues = properties.firstOrNull { it.propertyId == PropertyId.GayLookTarget }
            ?.getItemTitles()
            ?.toSet()

        // Only 1 selects nearby search; null or any other value means region search.
        val lookLocationType = when (profile.look?.lookNearMe) {
            1 -> SearchCriteriaData.SearchLocationType.Nearby
            else -> SearchCriteriaData.SearchLocationType.Region
        }

        // 1 means online only, 2 means recently active, and anything else, null included, means
        // all.
        val lookActiveType = when (profile.look?.lookOnline) {
            1 -> SearchCriteriaData.ActiveType.OnlineOnly
            2 -> SearchCriteriaData.ActiveType.Recently
            else -> SearchCriteriaData.ActiveType.All
        }

        val searchCriteriaData = SearchCriteriaData(
            ageFrom = lookFrom,
            ageTo = lookTo,
            genderNew = lookGenderNew,
            geoId = lookGeoId,
            geoCity = lookGeoCity,
            geoCountry = lookGeoCountry,
            lookPhoto = lookPhoto,
            education = lookEducation,
            noChild = lookNoChild,
            radius = lookRadius,
            purposeIds = lookPurposeIds,
            purposeValues = lookPurposeValues,
            gayLookTargetIds = gayLookTargetIds,
            gayLookTargetValues = gayLookTargetValues,
            searchLocationType = lookLocationType,
            activeType = lookActiveType,
        )

        return searchCriteriaData
    }

    /**
     * Builds the MyProfile from a User. The properties list keeps insertion order: ext-param
     * properties first, then the fixed ones appended below. Exceptions not caught inside, such as
     * a missing gender or a missing agree-languages title, abort the whole build.
     */
    private fun buildMyProfile(
        profile: User,
        state: MyProfile.Source
    ): MyProfile {
        val properties = profile.extParams.toProfileProperties().toMutableList()

        properties.add(MyProfile.Property(
            PropertyId.Gender,
            resources.getString(R.string.f),
            MyProfile.Property.Data.SingleItem(
                item = MyProfile.Property.Item(
                    profile.gender?.id ?: throw ParcelFormatException(),
                    profile.gender?.title ?: throw ParcelFormatException(),
                )
            ),
        ))

        properties.add(MyProfile.Property(
            PropertyId.Name,
            resources.getString(R.string.D),
            MyProfile.Property.Data.Text(value = profile.name),
        ))

        properties.add(MyProfile.Property(
            PropertyId.Birthday,
            resources.getString(R.string.z),
            MyProfile.Property.Data.Date(
                date = formatApiDateDotDate(profile.dob, "yyyy-MM-dd")
            ),
        ))

        // A location without geoId or regionName still adds the property, but with a null item.
        properties.add(MyProfile.Property(
            PropertyId.GeoCity,
            resources.getString(R.string.C),
            MyProfile.Property.Data.Location(item = profile.location?.let { location ->
                try {
                    MyProfile.Property.Item(
                        location.geoId ?: throw ParcelFormatException(),
                        location.regionName ?: throw ParcelFormatException(),
                    )
                } catch (e: Exception) {
                    null
                }
            })
        ))

        // Uses the first country marked selected. A missing id or title gives a null item, and a
        // missing flag URL becomes an empty string.
        properties.add(MyProfile.Property(
            PropertyId.CountryBorn,
            resources.getString(R.string.A),
            MyProfile.Property.Data.SingleItem(
                item = profile.countryBorn.firstOrNull { it.isSelected() }?.let { country ->
                    try {
                        MyProfile.Property.Item(
                            country.id ?: throw ParcelFormatException(),
                            country.title ?: throw ParcelFormatException(),
                            country.flagUrl ?: "",
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            ),
        ))

        // A null, zero or negative weight gives no item. Otherwise the display text is the
        // displayValues entry at the weight's index in values. For example, values [70, 71] with
        // displayValues ["70 kg", "71 kg"] and weight 71 give "71 kg". A weight not in values
        // gives index -1, getOrNull returns null, and the text falls back to "71".
        properties.add(MyProfile.Property(
            PropertyId.Weight,
            resources.getString(R.string.E),
            MyProfile.Property.Data.Dimension(
                if ((profile.weight ?: 0) <= 0) null else MyProfile.Property.Item(
                    profile.weight!!,
                    this.properties.find { it.propertyId == PropertyId.Weight }
                        ?.let { property ->
                            (property.propertyData as? PropertyData.SelectableDimension)?.let { dimensionData ->
                                dimensionData.displayValues.getOrNull(dimensionData.values.indexOf(profile.weight))
                            }
                        } ?: profile.weight.toString(),
                )
            ),
        ))

        // Same lookup as weight: a non-positive height gives no item, and an unknown height shows
        // as plain digits.
        properties.add(
            MyProfile.Property(
                PropertyId.Height,
                resources.getString(R.string.B),
                MyProfile.Property.Data.Dimension(
                    if ((profile.height ?: 0) <= 0) null else {
                        MyProfile.Property.Item(
                            profile.height!!,
                            this.properties.find { it.propertyId == PropertyId.Height }
                                ?.let { property ->
                                    (property.propertyData as? PropertyData.SelectableDimension)?.let { dimensionData ->
                                        dimensionData.displayValues.getOrNull(dimensionData.values.indexOf(profile.height))
                                    }
                                } ?: profile.height.toString(),
                        )
                    }
                ),
            )
        )

        Log.e("agreeLanguagesInternational", profile.agreeLanguagesInternational.toString())
        // Added only when the user has agree-languages data. A missing title throws out of
        // buildMyProfile, but a nameless entry is just dropped. Only entries with selected == 1
        // are listed, all with id 0.
        profile.agreeLanguagesInternational?.let { languages ->
            Log.e("agreeLanguagesInternational", "propertyList ${languages.propertyList?.size}")

            properties.add(
                element = MyProfile.Property(
                    PropertyId.AgreeLanguagesInternational,
                    languages.title ?: throw ParcelFormatException(),
                    MyProfile.Property.Data.Items(
                        items = languages.propertyList?.filter { it.selected == 1 }.orEmpty().mapNotNull {
                            try {
                                MyProfile.Property.Item(
                                    0,
                                    it.title ?: throw ParcelFormatException(),
                                )
                            } catch (e: Exception) {
                                null
                            }
                        },
                    ),
                )
            )
        }

        properties.add(MyProfile.Property(
            PropertyId.NameInternational,
            resources.getString(R.string.o),
            MyProfile.Property.Data.Text(value = profile.nameInternational.orEmpty()),
        ))

        // Among the mappings, voice duration goes from seconds to milliseconds, so 60 gives 60000.
        // Unknown units become Mixed, an unknown default screen becomes Search, and the smart
        // assistant is null when its flag is disabled.
        return MyProfile(
            id = profile.memberId,
            firstName = profile.name.orEmpty(),
            gender = profile.gender?.toDomainGender() ?: Gender.Female,
            lookGender = profile.look?.gender?.toDomainGender() ?: Gender.Male,
            age = profile.age,
            profileProgress = profile.profileProgress,
            isVerified = profile.isProfileVerified,
            email = profile.email.orEmpty(),
            emailIsVerify = profile.profileVerifiedDetails?.email == 1,
            phoneIsVerify = profile.profileVerifiedDetails?.phone == 1,
            locationData = MyProfile.LocationData(
                city = profile.location?.city.orEmpty(),
                regionName = profile.location?.regionName.orEmpty(),
                country = profile.location?.country.orEmpty(),
            ),
            isHighlighted = profile.isBold,
            highlightedInPast = profile.boldInPast,
            subscriptionsOption = when {
                // Any unrecognised status, null included, is treated the same as "paid_close".
                profile.abonementStatus == "free_open" -> SubscriptionsOption.Free
                profile.abonementStatus == "paid_open" -> SubscriptionsOption.PaidOpen
                profile.abonementStatus == "paid_close" -> SubscriptionsOption.PaidClose
                else -> SubscriptionsOption.PaidClose
            },
            coins = profile.balance,
            subscriptionButtonOption = when {
                // Anything other than "free", null included, shows the paid button.
                profile.buttonMembershipFree == "free" -> SubscriptionButtonOption.Free
                profile.buttonMembershipFree == "paid" -> SubscriptionButtonOption.Paid
                else -> SubscriptionButtonOption.Paid
            },
            countryCode = if (profile.countryCode == "RU") MyProfile.CountryCode.RU else MyProfile.CountryCode.Other,
            messagesVoicesDuration = profile.messagesVoicesDuration.toLong() * 1000L,
            isAllowDisplayImageMessages = profile.isAllowImageMessages,
            isAllowRecordVoiceMessages = profile.isAllowRecordVoiceMessages,
            isAllowChatForCoins = profile.serviceChatForCoins == "enable",
            mainPhotoIsAvatar = profile.mainPhoto?.isAvatar == 1,
            mainPhotoUrl = profile.mainPhoto?.photo,
            thumbPhotoUrls = profile.photos?.map { it.thumbUrl }.orEmpty(),
            inQuarantine = profile.quarantine == true,
            units = when (profile.units) {
                "metric" -> Units.Metric
                "british" -> Units.British
                else -> Units.Mixed
            },
            appDefaultScreen = when (profile.appDefaultScreen) {
                "search" -> MyProfile.AppDefaultScreen.Search
                "like_or_not" -> MyProfile.AppDefaultScreen.GameSympathies
                else -> MyProfile.AppDefaultScreen.Search
            },
            columnType = when (profile.appDefaultSearchCols) {
                // Only 2 gives two columns; every other value gives three.
                2 -> MyProfile.ColumnType.TwoColumn
                else -> MyProfile.ColumnType.ThreeColumn
            },
            searchPosition = profile.searchPosition,
            searchPositionCountry = profile.searchPositionCountryTitle,
            smartAssistant = if (!profile.flags.smartAssistantIsEnabled()) null else profile.smartAssistantStatus == 1,
            properties = properties,
            speakLanguageProperty = profile.extParams
                ?.find { it.propertyId == PropertyId.Language.toKey() }
                ?.let { param ->
                    try {
                        // A missing title drops the whole language property to its default. Native
                        // and list entries missing id, value or title are skipped one by one.
                        val speakTitle = param.title ?: throw ParcelFormatException()
                        val nativeItems = param.nativeList?.mapNotNull {
                            try {
                                SpeakLanguageProperty.NativeItem(
                                    it.id ?: throw ParcelFormatException(),
                                    it.value ?: throw ParcelFormatException(),
                                    it.title ?: throw ParcelFormatException(),
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }.orEmpty()
                        val itemsList = param.propertyList?.mapNotNull {
                            try {
                                SpeakLanguageProperty.Item(
                                    id = it.id ?: throw ParcelFormatException(),
                                    value = it.value ?: throw ParcelFormatException(),
                                    title = it.title ?: throw ParcelFormatException(),
                                    inShortList = it.inShortList(),
                                    isSelected = it.isSelected(),
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }.orEmpty()
                        SpeakLanguageProperty(
                            title = speakTitle,
                            nativeItems = nativeItems,
                            items = itemsList,
                        )
                    } catch (e: Exception) {
                        SpeakLanguageProperty()
                    }
                } ?: SpeakLanguageProperty(),
            agreeSpeakLanguageProperty = profile.agreeLanguagesInternational?.let { languages ->
                try {
                    // A missing title gives the default property. Entries missing value or title
                    // are skipped. An entry is persistent when a native-list entry has the same
                    // value; for example, native value "en" marks list entry "en" persistent even
                    // if it is unselected.
                    AgreeLanguageProperty(
                        title = languages.title ?: throw ParcelFormatException(),
                        items = mutableListOf<AgreeLanguageProperty.Item>().apply {
                            languages.propertyList?.forEach {
                                try {
                                    add(
                                        element = AgreeLanguageProperty.Item(
                                            id = it.value ?: throw ParcelFormatException(),
                                            title = it.title ?: throw ParcelFormatException(),
                                            isSelected = it.selected == 1,
                                            isPersistent = languages.nativeList?.any { nativeItem ->
                                                nativeItem.value == it.value
                                            } == true,
                                        ),
                                    )
                                } catch (e: Exception) {
                                    // malformed items are skipped
                                }
                            }
                        },
                    )
                } catch (e: Exception) {
                    Log.e("Sheet", "e")
                    AgreeLanguageProperty()
                }
            } ?: AgreeLanguageProperty(),
            gayData = properties.filter {
                // gayData is null unless at least one of the four gay properties is present. Look
                // roles are joined with ", ".
                it.propertyId in listOf(
                    PropertyId.GayHivStatus, PropertyId.GayHivStatusDate,
                    PropertyId.GayLookTarget, PropertyId.GaySexRole,
                )
            }.takeIf { it.isNotEmpty() }?.run {
                // gayRolesDictionary below reads the raw "gay_look_target" ext param, keyed by id
                // as a string. A missing id gives the key "", and a later duplicate key replaces
                // an earlier one.
                MyProfile.GayData(
                    lookRole = firstOrNull { it.propertyId == PropertyId.GayLookTarget }?.getItemTitles()?.joinToString(", ").orEmpty(),
                    lookRolesId = firstOrNull { it.propertyId == PropertyId.GayLookTarget }?.getItemValues().orEmpty(),
                    role = firstOrNull { it.propertyId == PropertyId.GaySexRole }?.getItemTitles()?.joinToString(", ").orEmpty(),
                )
            },
            gayRolesDictionary = profile.extParams
                ?.find { it.propertyId == "gay_look_target" }
                ?.propertyList
                ?.associate { (it.id?.toString().orEmpty()) to (it.title.orEmpty()) }
                .orEmpty(),
            source = state,
        )
    }

    /**
     * At most one fetch runs at a time. A call made while one is active is ignored along with its
     * updateOnlyProfile flag. Non-success results leave the profile unchanged, and on success
     * setMyProfile runs on the main dispatcher.
     */
    override fun refresh(updateOnlyProfile: Boolean) {
        if (refreshJob?.isActive != true) {
            refreshJob = applicationCoroutineScope.launch(dispatchers.io) {
                val result = profileService.taskGetMyProfile().execute { it.user ?: throw ParcelFormatException() }
                if (result is ApiResult.Success) {
                    withContext(dispatchers.main) {
                        setMyProfile(result.data, MyProfile.Source.Update, updateOnlyProfile)
                    }
                }
            }
        }
    }

    /**
     * The steps run in this order: persist the JSON, record the source, set the popup, then reload
     * from the stored JSON. A null user removes the stored JSON, so the reload sets the state to
     * null, and unless updateOnlyProfile is set the popup is cleared too.
     */
    override fun setMyProfile(user: User?, source: MyProfile.Source, updateOnlyProfile: Boolean) {
        userPreferences.userJson = user?.let { Gson().toJson(it) }
        profileSource.value = source
        if (!updateOnlyProfile) {
            popupDataStore.setProfilePopup(mapPopupItem(user?.trialTariff))
        }
        loadProfile(updateOnlyProfile)
        if (user != null) globalNews.sendNews(UpdatedMyProfileEventTmp())
    }

    /**
     * Changes only the in-memory copy, not the stored JSON, so a later reload restores the
     * server's column setting. With a null state nothing changes, but the news is still sent.
     */
    override fun setColumnType(columnType: MyProfile.ColumnType) {
        profileState.value = profileState.value?.copy(columnType = columnType, source = MyProfile.Source.Update)
        globalNews.sendNews(UpdatedMyProfileDataNews())
    }

    /**
     * Relies on the interface's default for updateOnlyProfile.
     */
    override fun clear() {
        setMyProfile(null, MyProfile.Source.Update)
    }

    /**
     * Null counts as 0 coins. The trailing event makes the init collector fetch the profile again
     * from the server.
     */
    override fun setCoins(value: Int?) {
        profileState.value = profileState.value?.copy(coins = value ?: 0, source = MyProfile.Source.Update)
        globalNews.sendNews(ChangedCoinsValueNews(value ?: 0))
        globalNews.sendNews(UpdatedMyProfileDataNews())
        globalNews.sendNews(NeedUpdateMyProfileEventTmp)
    }

    /**
     * Builds the request parameters from the values. For key k on an Items property: no values
     * give {"k[]": "0"}, one value "5" gives {"k[]": "5"}, and values "5", "7" give {"k[0]": "5",
     * "k[1]": "7"}. For other property types, one value gives {"k": "5"}.
     */
    override suspend fun saveMyProfileProperties(
        isPopup: Boolean,
        propertyId: PropertyId,
        values: List<String>
    ): Flow<ApiResult<Unit>> {
        val property =
            myProfile.properties.find { it.propertyId == propertyId }

        // The lookup uses the current in-memory profile. A property missing from it gets no
        // brackets.
        val brackets: String = if (property?.data is MyProfile.Property.Data.Items) "[]" else ""

        val parameters: MutableMap<String, String> = HashMap()
        if (values.isEmpty()) {
            // If toKey returns null, no parameter is added and the request is still sent with
            // an empty map.
            propertyId.toKey()?.let { parameters[it + brackets] = "0" }
        } else if (values.size == 1) {
            propertyId.toKey()?.let { parameters[it + brackets] = values.first() }
        } else {
            values.forEachIndexed { index, value ->
                propertyId.toKey()?.let { parameters["$it[$index]"] = value }
            }
        }

        // The flow is cold: no request is made until it is collected. The property id picks the
        // endpoint (SaveMyProfileProperties.kt).
        return flow {
            saveMyProfileProperties(propertyId, this@MyProfileDataSourceImpl, values, isPopup, HashMap<String, Any?>(parameters))
        }
    }

    /**
     * Fire-and-forget: collecting the flow sends the request, and the result is discarded.
     */
    override fun saveProperties(propertyId: PropertyId, values: List<String>) {
        applicationCoroutineScope.launch(dispatchers.io) {
            saveMyProfileProperties(false, propertyId, values).collect()
        }
    }

    /**
     * Unlike setCoins, this adds to the current coins. For example, 40 coins and value 10 give
     * 50; null adds 0.
     */
    override fun addCoins(value: Int?) {
        profileState.value = profileState.value?.copy(
            coins = myProfile.coins + (value ?: 0), source = MyProfile.Source.Update
        )
        // The news carries the amount added, not the new total: 40 + 10 sends 10. With a null
        // state the coins stay unset, but all three events are still sent.
        globalNews.sendNews(ChangedCoinsValueNews(value ?: 0))
        globalNews.sendNews(UpdatedMyProfileDataNews())
        globalNews.sendNews(NeedUpdateMyProfileEventTmp)
    }

    /**
     * Emits Loading, then the fetch result. On success, the profile is stored on the main
     * dispatcher before the result is emitted, so collectors that get Success already see the new
     * profileState. This path does not check refreshJob and can run alongside refresh.
     */
    override fun observeMyProfile(source: MyProfile.Source): Flow<ApiResult<User>> = flow {
        emit(ApiResult.Loading)
        val result = profileService.taskGetMyProfile().execute { it.user ?: throw ParcelFormatException() }
        if (result is ApiResult.Success) {
            withContext(dispatchers.main) {
                setMyProfile(result.data, source)
            }
        }
        emit(result)
    }

    /**
     * News is sent even when the option did not change or the state is null.
     */
    override fun setSubscriptionsOption(value: SubscriptionsOption) {
        profileState.value = profileState.value?.copy(
            subscriptionsOption = value, source = MyProfile.Source.Update
        )
        globalNews.sendNews(ChangedSubscriptionStateNews())
        globalNews.sendNews(UpdatedMyProfileDataNews())
        globalNews.sendNews(NeedUpdateMyProfileEventTmp)
    }

    /**
     * Only cancels an in-flight refresh; the current profile and stored JSON stay as they are.
     */
    override fun resetMyProfile() {
        refreshJob?.cancel()
    }
}
