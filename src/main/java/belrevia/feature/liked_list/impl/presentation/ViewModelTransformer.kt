/*
 * Converts the likes feature's domain State into the ViewModel the screen renders, taking titles
 * and error texts from Android Resources. Advertising is computed first because it feeds two
 * fields: the full map and its subset of Regular ad items. Other fields are derived from state:
 * the tab index from the filter, the placeholder from the network error, paid-service data from
 * the stub avatars and wallet, and rows from likes.
 */
package belrevia.feature.liked_list.impl.presentation

import android.content.res.Resources
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.NetworkErrorType
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.AdvertisingUIData
import belrevia.feature.liked_list.R
import belrevia.feature.liked_list.impl.domain.LikesRepository
import belrevia.feature.liked_list.impl.domain.State
import belrevia.feature.liked_list.impl.presentation.composables.LikeItemData
import belrevia.feature.liked_list.impl.presentation.composables.PaidServiceData

/**
 * Holds only Resources, so one instance can map any number of states without carrying anything
 * between calls.
 */
class ViewModelTransformer(
    private val resources: Resources
) : (State) -> ViewModel {

    override fun invoke(
        state: State
    ): ViewModel = state.let { stateLocal ->
        val advertising = when (val adConfig = stateLocal.adConfig) {
            // Disabled yields null. For Enabled, a null distribution also yields null, and entries
            // with a null value are dropped, so {3 to ad, 7 to null} becomes {3 to
            // AdvertisingUIData(ad, Placement.Likes)}.
            State.AdConfig.Disabled -> null
            is State.AdConfig.Enabled -> adConfig.distribution
                ?.mapNotNull { (k, v) -> v?.let { k to AdvertisingUIData(v, Placement.Likes) } }
                ?.toMap()
        }
        ViewModel(
            actionBarTitle = when (stateLocal.gender) {
                // The title resource depends on the state's gender; there is no else branch, so
                // each Gender case needs its own string.
                Gender.Female -> resources.getString(R.string.b)
                Gender.Male -> resources.getString(R.string.c)
            },
            tabLikedMeTitle = when (stateLocal.gender) {
                Gender.Female -> resources.getString(R.string.l)
                Gender.Male -> resources.getString(R.string.m)
            },
            tabSelectedIndex = when (stateLocal.filter) {
                // Must stay in step with the tab clicks mapped in UIEventTransformer; for example,
                // Mutual gives index 2.
                LikesRepository.LikesFilter.WhoLikedMe -> 0
                LikesRepository.LikesFilter.WhoILiked -> 1
                LikesRepository.LikesFilter.Mutual -> 2
            },
            loading = stateLocal.loading,
            notSuccessPlaceholderData =
            stateLocal.networkError?.let {
                // A null networkError means no placeholder. Empty and User take their texts from
                // the error itself, while Network and Service use resource strings.
                when (it) {
                    is NetworkErrorType.Empty -> NotSuccessPlaceholderData(
                        type = NotSuccessPlaceholderData.Type.Empty(R.mipmap.a),
                        title = it.title,
                        message = it.message
                    )
                    // Network and Service share the same title resource and differ only in the
                    // message.
                    NetworkErrorType.Network -> NotSuccessPlaceholderData(
                        type = NotSuccessPlaceholderData.Type.Error,
                        title = resources.getString(R.string.i),
                        message = resources.getString(R.string.g)
                    )
                    NetworkErrorType.Service -> NotSuccessPlaceholderData(
                        type = NotSuccessPlaceholderData.Type.Error,
                        title = resources.getString(R.string.i),
                        message = resources.getString(R.string.h)
                    )
                    is NetworkErrorType.User -> NotSuccessPlaceholderData(
                        type = NotSuccessPlaceholderData.Type.Error,
                        title = "",
                        message = it.message
                    )
                }
            },
            paidServiceData =
            stateLocal.stubAvatarsData?.let { data ->
                PaidServiceData(
                    title = data.title,
                    message = data.message,
                    urls = data.urls?.map {
                        // Each url keeps its paired gender as a placeholder gender, with null
                        // staying null; a null urls list becomes an empty list.
                        it.first to when (it.second) {
                            Gender.Female -> ContactAvatarData.PlaceholderGender.Female
                            Gender.Male -> ContactAvatarData.PlaceholderGender.Male
                            null -> null
                        }
                    }.orEmpty(),
                    abonementButtonType = when (stateLocal.subscriptionButtonOption) {
                        // Button style follows the subscription option. enoughCoins below is true
                        // when inWallet is at least priceCoins, so 50 coins in the wallet against
                        // a price of 50 gives true.
                        SubscriptionButtonOption.Free -> AbonementButtonType.Free
                        SubscriptionButtonOption.Paid -> AbonementButtonType.Paid
                    },
                    needAbonement = data.needAbonement,
                    priceCoins = data.priceCoins,
                    inWallet = stateLocal.inWallet,
                    enoughCoins = stateLocal.inWallet >= data.priceCoins
                )
            },
            items =
            stateLocal.likes.map {
                // Each like becomes one row, in the same order. The highlighted title is set only
                // for a highlighted like when highlights are not allowed; otherwise it is null.
                // Support roles get big avatar icons.
                LikeItemData(
                    userId = it.id,
                    isHighlighted = it.isHighlighted,
                    highlightedTitle =
                    if (it.isHighlighted && !stateLocal.highlightsAllowed)
                        resources.getString(R.string.a) else null,
                    contactAvatarData = ContactAvatarData(
                        contactId = it.id.toLong(),
                        placeholderGender = when (it.gender) {
                            is Gender.Female -> ContactAvatarData.PlaceholderGender.Female
                            is Gender.Male -> ContactAvatarData.PlaceholderGender.Male
                        },
                        urls = it.highlightedPhotoUrls,
                        isFavorite = it.isFavorite,
                        isOnline = it.isOnline,
                        iconsSize = if (it.role == Role.Support)
                            ContactAvatarData.IconsSize.Big
                        else
                            ContactAvatarData.IconsSize.Small,
                    ),
                    contactName = when (it.role) {
                        // Regular users are labelled as name, comma, age; support shows the name
                        // alone.
                        Role.User -> "${it.name}, ${it.age}"
                        Role.Support -> it.name
                    },
                    isVerified = it.isVerified,
                    location = when (it.role) {
                        Role.User -> it.location
                        // Support rows get an empty location. Below, activeStatus shows onlineAgo
                        // only when the user is offline, otherwise an empty string.
                        // nativeAdvertisingOnly keeps only ad entries whose adItem type is
                        // Regular, so an entry with a null adItem is dropped, and the field stays
                        // null when advertising is null.
                        Role.Support -> ""
                    },
                    activeStatus =
                    if (!it.isOnline)
                        it.onlineAgo
                    else
                        ""
                )
            },
            advertising = advertising,
            nativeAdvertisingOnly = advertising?.mapNotNull { (k, ad) ->
                (k to ad)
                    .takeIf { ad.adItem?.type is AdGroupEntity.Type.Regular }
            },
            allItemsReceived = stateLocal.allItemsReceived,
            newLikesCounter = stateLocal.counters.newLikesCounter,
            mutualLikesCounter = stateLocal.counters.mutualLikesCounter,
            reportReceivedLikesViewing = stateLocal.reportReceivedLikesViewing
        )
    }
}
