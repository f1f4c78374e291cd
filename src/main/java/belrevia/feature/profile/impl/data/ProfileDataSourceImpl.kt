/*
 * Turns profile-related requests into flows of ApiResult: each public method emits Loading, calls
 * one injected API service and then emits the mapped result. The profile request maps
 * ProfileResponse into the domain Profile with the private extensions toProperties and toPhoto,
 * reading MyProfileDataSource's current profile to mark which properties are comparable. Adding or
 * removing a favorite also publishes SwitchUserFavoriteStatusNews through GlobalNewsDataSource.
 * Parsing keeps one pattern: a missing required field throws ParcelFormatException inside a try,
 * the catch turns that entry into null and it is dropped, while optional fields fall back to 0, an
 * empty string or false.
 */
package belrevia.feature.profile.impl.data

import android.content.res.Resources
import android.os.ParcelFormatException
import belrevia.core.network.api.user.models.ProfileResponse
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.domain.models.Dimension
import belrevia.core.utils.domain.models.profile.PhotosData
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.profile.R
import belrevia.feature.profile.api.domain.models.Profile
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapApiResult
import belrevia.core.network.api.core.mapApiResultWith
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.polls.PollsApiService
import belrevia.core.network.api.common.toGender
import belrevia.core.network.api.user.UserApiService
import belrevia.core.network.api.user.models.ProfileResponse.AdditionalStatus
import belrevia.core.network.api.user.models.ProfileResponse.ExtParam.PropertyType
import belrevia.core.network.api.user.models.ProfileResponse.Gift.GiftVisibility
import belrevia.core.network.api.user.models.ProfileResponse.ProfileTemplate.Type
import belrevia.core.network.api.user.models.ProfileResponse.ProfileVerifiedDetails.SocialNetwork
import belrevia.core.network.api.user.models.ProfileResponse.Role
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.profile.api.domain.models.toPropertyId
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.parseDate
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.profile.api.domain.models.GetProfileStatus
import belrevia.feature.profile.api.domain.models.Profile.GiftsData
import belrevia.feature.profile.api.domain.models.Profile.GiftsData.Gift
import belrevia.feature.profile.api.domain.models.Profile.LocationData
import belrevia.feature.profile.api.domain.models.Profile.Property
import belrevia.feature.profile.api.domain.models.Profile.ShareToFriendData
import belrevia.feature.profile.api.domain.models.Profile.VerificationData
import belrevia.feature.profile.api.domain.profile_store.ProfileDataSource
import belrevia.feature.profile.api.domain.profile_store.models.Polls
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Builds the displayable properties of a profile; entries that fail to parse are skipped.
private fun ProfileResponse.ProfileNetwork.toProperties(
    resources: Resources,
    myProfile: MyProfile
): List<Profile.Property> = mutableListOf<Profile.Property>().apply {
    // Only the first country entry is read. A null or empty list, or a first entry with no id or
    // title, throws and leaves the country out. The id becomes the item value as text, flag_url
    // the icon, and highlight equal to 1 sets isMatching. comparable follows whether my own
    // profile has this property filled.
    countryBorn?.let {
        val property = try {
            Profile.Property(
                propertyId = PropertyId.CountryBorn,
                title = resources.getString(R.string.u),
                type = Profile.Property.Type.SingleType(
                    item = (it.firstOrNull() ?: throw ParcelFormatException()).let { first ->
                        Profile.Property.Item(
                            value = first.id?.toString() ?: throw ParcelFormatException(),
                            title = first.title ?: throw ParcelFormatException(),
                            iconUrl = first.flag_url,
                            isMatching = first.highlight == 1
                        )
                    }
                ),
                comparable = myProfile.isPropertyFilled(PropertyId.CountryBorn)
            )
        } catch (e: Exception) {
            // Returning null here rather than rethrowing keeps one malformed block from stopping
            // the later blocks, which still add their properties.
            null
        }
        if (property != null) add(property)
    }

    // The title comes from the response, not from resources, and every item gets an empty value.
    // Items are built with map, not mapNotNull, so a single item without a title throws and drops
    // the whole property, and a null properties list does the same. No comparable is passed here.
    agreeLanguagesInternational?.let {
        val property = try {
            Profile.Property(
                propertyId = PropertyId.AgreeLanguagesInternational,
                title = it.title ?: throw ParcelFormatException("title not found"),
                type = Profile.Property.Type.MultipleType(
                    items = it.properties?.map { item ->
                        Profile.Property.Item(
                            value = "",
                            title = item.title ?: throw ParcelFormatException("properties not found"),
                            isMatching = item.highlight == 1
                        )
                    } ?: throw ParcelFormatException("items not found")
                )
            )
        } catch (e: Exception) {
            // Same reasoning as above: a bad language block is skipped and parsing moves on to
            // gender, height and weight.
            null
        }
        if (property != null) add(property)
    }

    // Added only when the gender has a title; a missing id still keeps the property but with an
    // empty value. Unlike height and weight it passes no comparable.
    gender?.let {
        it.title?.let { gender ->
            val item = Profile.Property.Item(
                value = it.id?.toString().orEmpty(),
                title = gender
            )
            add(
                Profile.Property(
                    propertyId = PropertyId.Gender,
                    title = resources.getString(R.string.m),
                    type = Profile.Property.Type.SingleType(item = item)
                )
            )
        }
    }
    // Only positive values are kept after toInt: a height of 0 or below is left out, while for
    // example 175 gives a DimensionType of 175 measured as Size, marked comparable when my own
    // profile has a height.
    height?.takeIf { it.toInt() > 0 }?.let {
        add(
            Profile.Property(
                propertyId = PropertyId.Height,
                title = resources.getString(R.string.v),
                type = Profile.Property.Type.DimensionType(
                    value = it.toInt(),
                    dimension = Dimension.Size
                ),
                comparable = myProfile.isPropertyFilled(PropertyId.Height)
            )
        )
    }

    // Same rule as height: zero or negative weights are skipped, and the kept value is measured as
    // Dimension.Weight.
    weight?.takeIf { it.toInt() > 0 }?.let {
        add(
            Profile.Property(
                propertyId = PropertyId.Weight,
                title = resources.getString(R.string.w),
                type = Profile.Property.Type.DimensionType(
                    value = it.toInt(),
                    dimension = Dimension.Weight
                ),
                comparable = myProfile.isPropertyFilled(PropertyId.Weight)
            )
        )
    }
}

/**
 * Both url and thumbUrl are required, so a photo missing either becomes null; a missing id or
 * order becomes 0, so several photos can end up sharing id 0.
 */
private fun ProfileResponse.Photo.toPhoto(): PhotosData.Photo? = try {
    PhotosData.Photo(
        id = id ?: 0,
        order = order ?: 0,
        url = url ?: throw ParcelFormatException(),
        thumbUrl = thumbUrl ?: throw ParcelFormatException(),
    )
} catch (e: Exception) {
    // Any exception in the builder, not only the ParcelFormatException thrown above, turns into
    // null here.
    null
}

/**
 * Keeps no mutable state: each method returns a new cold flow, and the only outside state read
 * during mapping is myProfileDataSource.myProfile, taken when the response is mapped.
 */
internal class ProfileDataSourceImpl constructor(
    private val resources: Resources,
    private val userApiService: UserApiService,
    private val likeOrNotApiService: LikeOrNotApiService,
    private val pollsApiService: PollsApiService,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : ProfileDataSource {

    /**
     * Built with the flow builder, so nothing runs until collection and each collection sends the
     * request again. It emits Loading first and then the mapped result. internalId defaults to
     * null and both ids go to taskGetProfile as given.
     */
    private fun fetchProfile(internalId: Int? = null, username: String?): Flow<ApiResult<GetProfileStatus>> = flow<ApiResult<GetProfileStatus>> {
        // Loading is emitted before the request, so collectors can show progress while the call
        // runs.
        emit(value = ApiResult.Loading)
        val response: Result<ProfileResponse> = userApiService.taskGetProfile(userId = internalId, userName = username)
        // The error branch maps four additional statuses to matching GetProfileStatus variants,
        // each carrying the server message or an empty string when there is none; any other status
        // gives null.
        val result = response.mapApiResult(
            onError = { profileResponse ->
                when (profileResponse.additionalStatus) {
                    AdditionalStatus.UserIsIgnoring -> GetProfileStatus.UserIsIgnoring(profileResponse.message.orEmpty())
                    AdditionalStatus.UserIsInactive -> GetProfileStatus.UserIsInactive(profileResponse.message.orEmpty())
                    AdditionalStatus.UserNotFound -> GetProfileStatus.UserNotFound(profileResponse.message.orEmpty())
                    AdditionalStatus.YouHaveBeenIgnored -> GetProfileStatus.YouHaveBeenIgnored(profileResponse.message.orEmpty())
                    else -> null
                }
            }
        ) {
            // A response without a profile object throws instead of producing an empty profile, so
            // this is a required field like template type, role and gender below.
            val profile = it.profile ?: throw ParcelFormatException()
            // Most fields fall back instead of failing: missing numbers become 0, texts an empty
            // string and flags compared with 1 become false. The photo total prefers totalPhotos,
            // then the size of photos, then 0; for example a null total with four photos gives 4.
            // A null photos list stays null rather than empty.
            GetProfileStatus.Success(
                profile = Profile(
                    userId = profile.memberId ?: 0,
                    username = profile.username.orEmpty(),
                    type = when (profile.profileTemplate?.type) {
                        // Only Full and Short are accepted; a null or any other template type
                        // throws out of the mapping instead of falling back.
                        Type.Full -> Profile.Type.Full
                        Type.Short -> Profile.Type.Short
                        else -> throw ParcelFormatException()
                    },
                    role = when (profile.role) {
                        // The network Member role becomes Profile.Role.User; any other role,
                        // including null, throws like the template type.
                        Role.Member -> Profile.Role.User
                        Role.Support -> Profile.Role.Support
                        else -> throw ParcelFormatException()
                    },
                    onlineStatus = OnlineStatus(
                        title = profile.onlineAgo.orEmpty(),
                        status = if (profile.online == 1) OnlineStatus.Status.Online else OnlineStatus.Status.Offline
                    ),
                    isHighlighted = profile.bold == 1,
                    isFavorite = profile.favoriteStatus == 1,
                    likeStatus = when {
                        // A match counts only together with a like, so a received like without
                        // our own gives LikeStatus.None. Our like without a received one gives
                        // Like.
                        profile.likeStatus == "like" && profile.receivedLikeStatus == "like" -> LikeStatus.MatchLike
                        profile.likeStatus == "like" -> LikeStatus.Like
                        else -> LikeStatus.None
                    },
                    name = profile.name.orEmpty(),
                    gender = profile.gender?.toGender() ?: throw ParcelFormatException(),
                    age = profile.age ?: 0,
                    properties = profile.extParams
                        ?.mapNotNull { param ->
                            try {
                                // Each ext param is built inside its own try, so a param without a
                                // propertyId, a title or a type is dropped alone. comparable is
                                // true only when the id maps to a PropertyId and my own profile
                                // has that property filled; a null mapping gives false through the
                                // == true check.
                                Property(
                                    propertyId = param.propertyId?.toPropertyId() ?: throw ParcelFormatException(),
                                    title = param.title ?: throw ParcelFormatException(),
                                    comparable = param.propertyId.toPropertyId()
                                        ?.let { myProfileDataSource.myProfile.isPropertyFilled(it) } == true,
                                    type = when (param.type ?: throw ParcelFormatException()) {
                                        // Items without a value or title are dropped one by one,
                                        // but a null properties list throws and drops the param;
                                        // an empty list is kept and gives a property with no
                                        // items.
                                        PropertyType.Multiple -> Property.Type.MultipleType(
                                            items = param.properties
                                                ?.mapNotNull { item ->
                                                    try {
                                                        Property.Item(
                                                            value = item.value ?: throw ParcelFormatException(),
                                                            title = item.title ?: throw ParcelFormatException(),
                                                            iconUrl = item.flag_url,
                                                            isMatching = item.highlight == 1
                                                        )
                                                    } catch (e: Exception) {
                                                        // Catching here rather than in the outer try keeps
                                                        // one bad item from dropping its whole param.
                                                        null
                                                    }
                                                } ?: throw ParcelFormatException()
                                        )
                                        // Only the first entry of properties is read and any later
                                        // entries are ignored. An empty or null list throws, which
                                        // drops this property.
                                        PropertyType.Single -> Property.Type.SingleType(
                                            item = Property.Item(
                                                value = param.properties
                                                    ?.firstOrNull()
                                                    ?.value ?: throw ParcelFormatException(),
                                                title = param.properties
                                                    .firstOrNull()
                                                    ?.title ?: throw ParcelFormatException(),
                                                iconUrl = param.properties
                                                    .firstOrNull()
                                                    ?.flag_url,
                                                isMatching = param.properties
                                                    .firstOrNull()
                                                    ?.highlight == 1
                                            )
                                        )

                                        // The date text is carried in the first entry's value and
                                        // read with the pattern yyyy-MM-dd, for example
                                        // "1990-05-17". A missing value drops the property.
                                        PropertyType.Date -> Property.Type.DateType(
                                            date = (param.properties
                                                    ?.firstOrNull()
                                                    ?.value ?: throw ParcelFormatException()
                                            ).parseDate(format = "yyyy-MM-dd")
                                        )
                                    }
                                )
                            } catch (e: Exception) {
                                // Leaving the lambda with null drops just this param. After the
                                // map, a null extParams becomes an empty list and the fixed
                                // properties from toProperties are appended, so ext params always
                                // come first.
                                return@mapNotNull null
                            }
                        }.orEmpty() + profile.toProperties(resources, myProfileDataSource.myProfile),
                    locationData = LocationData(
                        geoId = profile.location?.geoId ?: 0,
                        title = profile.location?.regionName.orEmpty(),
                        country = profile.location?.country.orEmpty(),
                        region = profile.location?.region.orEmpty(),
                        city = profile.location?.city.orEmpty(),
                        distance = profile.distance.orEmpty(),
                        distanceShort = profile.distanceShort.orEmpty()
                    ),
                    aboutMeTitle = profile.aboutYourself?.currentText.orEmpty(),
                    photosData = PhotosData(
                        total = profile.totalPhotos ?: profile.photos?.size ?: 0,
                        mainPhoto = profile.mainPhoto?.toPhoto(),
                        photos = profile.photos?.mapNotNull { it.toPhoto() }
                    ),
                    verificationData = VerificationData(
                        byPhoto = profile.profileVerifiedDetails?.photo == 1,
                        byPhone = profile.profileVerifiedDetails?.phone == 1,
                        byEmail = profile.profileVerifiedDetails?.email == 1,
                        bySocialNetwork = profile.profileVerifiedDetails?.socialNetworks == 1,
                        socialNetworkVerifiedList = profile.profileVerifiedDetails?.socialNetworksVerified?.mapNotNull { socialNetwork ->
                            try {
                                // valueOf matches the exact, case-sensitive constant name, so
                                // "facebook" maps to SocialNetworks.Facebook while "Facebook" or
                                // an unknown name throws IllegalArgumentException and is dropped
                                // by the catch below. A null verified list gives an empty list.
                                when (SocialNetwork.valueOf(socialNetwork)) {
                                    SocialNetwork.facebook -> SocialNetworks.Facebook
                                    SocialNetwork.google -> SocialNetworks.Google
                                    SocialNetwork.instagram -> SocialNetworks.Instagram
                                    SocialNetwork.linkedin -> SocialNetworks.Linkedin
                                    SocialNetwork.livejournal -> SocialNetworks.Livejournal
                                    SocialNetwork.mailru -> SocialNetworks.Mailru
                                    SocialNetwork.odnoklassniki -> SocialNetworks.Odnoklassniki
                                    SocialNetwork.twitter -> SocialNetworks.Twitter
                                    SocialNetwork.vkontakte -> SocialNetworks.Vkontakte
                                    SocialNetwork.yandex -> SocialNetworks.Yandex
                                    SocialNetwork.apple -> SocialNetworks.Apple
                                    SocialNetwork.telegram -> SocialNetworks.Telegram
                                    SocialNetwork.tiktok -> SocialNetworks.Tiktok
                                    SocialNetwork.loginza -> SocialNetworks.Loginza
                                }
                            } catch (e: Exception) {
                                null
                            }
                        }.orEmpty()
                    ),
                    giftsData = GiftsData(
                        isAllowSendingGift = profile.canSendGift == 1,
                        alreadyExistsGifts = profile.giftsFrom?.mapNotNull { gift ->
                            try {
                                // A missing order becomes 0 and a missing icon an empty url, but
                                // a missing title drops the gift. Every field about the giving
                                // user may be absent.
                                Gift(
                                    order = gift.giftOrder ?: 0,
                                    title = gift.giftTitle ?: throw ParcelFormatException(),
                                    iconUrl = gift.giftIcon ?: "",
                                    isPublic = gift.giftVisibility == GiftVisibility.Public,
                                    senderName = gift.user?.name ?: "",
                                    senderAge = gift.user?.age,
                                    senderIsMale = gift.user?.gender?.id == 1,
                                    senderIsSupport = gift.user?.role == Role.Support,
                                    senderAvatarUrl = gift.user?.mainPhoto?.url,
                                    senderLocationTitle = gift.user?.location?.country
                                )
                            } catch (e: Exception) {
                                // A gift without a title ends up here and is left out; a null
                                // giftsFrom list gives an empty list of gifts.
                                null
                            }
                        }.orEmpty()
                    ),
                    searchCriteriaText = profile.look?.textExplain.orEmpty(),
                    shareToFriendData = ShareToFriendData(
                        subject = profile.shareToFriend?.subject.orEmpty(),
                        message = profile.shareToFriend?.message.orEmpty()
                    ),
                    notFairList = profile.notFair.orEmpty()
                )
            )
        }
        // Emitted after the whole mapping is done, so Loading stays the latest value while the
        // response is parsed.
        emit(value = result)
    }

    /**
     * The empty transform discards the success payload, so success carries Unit. Blocking
     * publishes no news, unlike the favorite calls.
     */
    override fun block(username: String): Flow<ApiResult<Unit>> = flow<ApiResult<Unit>> {
        emit(value = ApiResult.Loading)
        val response = userApiService.taskBlockUser(username = username)
        val result = response.mapApiResultWith {  }
        emit(value = result)
    }

    /**
     * Mirrors block with taskUnblockUser: Loading, one request, then a Unit result.
     */
    override fun unblock(username: String): Flow<ApiResult<Unit>> = flow<ApiResult<Unit>> {
        emit(value = ApiResult.Loading)
        val response = userApiService.taskUnblockUser(username = username)
        val result = response.mapApiResultWith {  }
        emit(value = result)
    }

    /**
     * The news is sent from inside the transform, so it goes out only when that transform runs and
     * before the result is emitted; isFavorite is true here.
     */
    override fun addToFavorites(username: String): Flow<ApiResult<Unit>> = flow<ApiResult<Unit>> {
        emit(value = ApiResult.Loading)
        val response = userApiService.taskAddToFavorites(username = username)
        val result = response.mapApiResultWith {
            globalNewsDataSource.sendNews(
                SwitchUserFavoriteStatusNews(
                    username = username,
                    isFavorite = true
                )
            )
        }
        emit(value = result)
    }

    override fun getCountUnreadMessages(internalId: Int): Flow<ApiResult<Int>> = flow<ApiResult<Int>> {
        emit(value = ApiResult.Loading)
        val response = userApiService.taskGetCountUnreadMessages(userId = internalId)
        val result = response.mapApiResultWith {
            // A response without a count gives 0 rather than an error.
            it.unreadMessages ?: 0
        }
        emit(value = result)
    }

    /**
     * Looks the profile up by username alone; internalId keeps its default of null.
     */
    override fun getProfile(username: String): Flow<ApiResult<GetProfileStatus>> = fetchProfile(username = username)

    override fun getPolls(
        userId: Int,
        limit: Int,
        pageNumber: Int
    ) = flow<ApiResult<Polls>> {
        emit(value = ApiResult.Loading)
        // Pages are 1-based and turned into an item offset: page 1 with limit 20 gives offset 0,
        // page 3 gives (3 - 1) * 20 = 40.
        val response = pollsApiService.getUserVotedPolls(userId = userId, limit = limit, offset = (pageNumber - 1) * limit)
        // Malformed poll items are dropped, and a null item list gives an empty list. endOfList is
        // true when hasMore is false or missing, so a missing flag ends paging.
        val result = response.mapApiResultWith {
            Polls(
                items = it.items?.mapNotNull { item ->
                    try {
                        // question and answer are required; match is true only when the flag
                        // equals 1.
                        Polls.Item(
                            question = item.question ?: throw ParcelFormatException(),
                            answer = item.answer ?: throw ParcelFormatException(),
                            match = item.match == 1
                        )
                    } catch (e: Exception) {
                        // A malformed item is dropped alone; the rest of the page is kept.
                        null
                    }
                } ?: emptyList(),
                endOfList = it.hasMore != true
            )
        }
        emit(value = result)
    }

    /**
     * Mirrors addToFavorites with taskRemoveFromFavorites, and the news sent inside the transform
     * carries isFavorite false.
     */
    override fun removeFromFavorites(username: String): Flow<ApiResult<Unit>> = flow<ApiResult<Unit>> {
        emit(value = ApiResult.Loading)
        val response = userApiService.taskRemoveFromFavorites(username = username)
        val result = response.mapApiResultWith {
            globalNewsDataSource.sendNews(
                SwitchUserFavoriteStatusNews(
                    username = username,
                    isFavorite = false
                )
            )
        }
        emit(value = result)
    }

    /**
     * Sends a like through likeOrNotApiService and maps success to Unit; being private, it is
     * reachable only from inside this class.
     */
    private fun like(internalId: Int): Flow<ApiResult<Unit>> = flow<ApiResult<Unit>> {
        emit(value = ApiResult.Loading)
        val response = likeOrNotApiService.setLike(userId = internalId)
        val result = response.mapApiResultWith { }
        emit(value = result)
    }
}
