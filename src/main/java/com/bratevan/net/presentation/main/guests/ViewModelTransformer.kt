/*
 * Turns the guests feature State into the screen's ViewModel as a plain (State) -> ViewModel
 * function, reading Resources only to look up strings. invoke builds the ad slot map, the tab
 * index, the rows and the error placeholder, and it passes each Guest to toItem. toItem takes the
 * thumbnail URL, falls back to the photo URL when the thumbnail is empty, and gives an empty URL
 * list when both are empty. It writes the title as "Ann, 25", or just "Ann" when the age is 0. It
 * leaves the visit time empty for a guest who is online.
 */
package com.bratevan.net.presentation.main.guests

import android.content.res.Resources
import com.bratevan.net.features.main.guests.GuestsFeature
import com.bratevan.net.features.main.guests.State
import com.bratevan.net.models.entities.main.guests.Guest
import com.bratevan.net.models.entities.main.guests.GuestsFilterByUsers
import com.bratevan.net.presentation.main.guests.composables.GuestItemData
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.NetworkErrorType
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.AdvertisingUIData
import date123.me.dating.app.R

/**
 * Builds the guests screen model from the feature state; it keeps no state of its own.
 */
class ViewModelTransformer(private val resources: Resources) : (State) -> ViewModel {

    /**
     * guestList may hold entries that are not Guest objects; these are filtered out, so items can
     * be shorter than the list.
     */
    override fun invoke(state: State): ViewModel {
        // Any ad config other than Enabled gives null here, so advertising and
        // nativeAdvertisingOnly are both null rather than empty.
        val adConfig = state.adConfig as? State.AdConfig.Enabled
        // Slots without an ad are dropped; every ad is shown with the Guests placement.
        val adsMap: Map<Int, AdvertisingUIData>? = adConfig?.adsList
            ?.mapNotNull { (key, item) -> item?.let { key to AdvertisingUIData(it, Placement.Guests) } }
            ?.toMap()
        // nativeAdvertisingOnly is a list of (slot, ad) pairs taken from the same map as
        // advertising, so it is null whenever advertising is null.
        return ViewModel(
            // Tab order: all, visited recently, favorites.
            tabSelectedIndex = when (state.guestsFilter) {
                // A filter value other than these three also selects tab 0, through the else
                // branch.
                GuestsFilterByUsers.All -> 0
                GuestsFilterByUsers.VisitedRecently -> 1
                GuestsFilterByUsers.Favorites -> 2
                else -> 0
            },
            items = state.guestList.filterIsInstance<Guest>().map { guest -> toItem(guest, state) },
            advertising = adsMap,
            // The slots whose ad is a regular (native) one, with their positions.
            nativeAdvertisingOnly = adsMap?.filter { (_, ad) -> ad.adItem?.type is AdGroupEntity.Type.Regular }?.toList(),
            loading = state.isLoading,
            allItemsReceived = state.allItemsReceived,
            counter = state.newGuestsCounter,
            notSuccessPlaceholderData = when (val error = state.error) {
                is NetworkErrorType.Empty -> NotSuccessPlaceholderData(
                    type = NotSuccessPlaceholderData.Type.Empty(resId = R.mipmap.placeholder_messages),
                    title = error.title,
                    message = error.message
                )
                // For Empty and User, the texts come from the error object. Network and Service
                // instead use fixed strings that share one title and differ only in the message. A
                // User error gets an empty title.
                NetworkErrorType.Network -> NotSuccessPlaceholderData(
                    type = NotSuccessPlaceholderData.Type.Error,
                    title = resources.getString(R.string.service_temporarily_unavailable_title),
                    message = resources.getString(R.string.service_temporarily_error_network)
                )
                NetworkErrorType.Service -> NotSuccessPlaceholderData(
                    type = NotSuccessPlaceholderData.Type.Error,
                    title = resources.getString(R.string.service_temporarily_unavailable_title),
                    message = resources.getString(R.string.service_temporarily_unavailable)
                )
                is NetworkErrorType.User -> NotSuccessPlaceholderData(
                    type = NotSuccessPlaceholderData.Type.Error,
                    title = "",
                    message = error.message
                )
                // With no error there is no placeholder, so the view model carries null.
                null -> null
            },
            reportReceivedGuestsViewing = state.needReportGuestsViewing,
        )
    }

    /**
     * The bold-member label is offered only while the owner has never been highlighted.
     */
    private fun toItem(guest: Guest, state: State) = GuestItemData(
        id = guest.id,
        highlighted = guest.isHighlighted,
        nameBold = if (guest.isHighlighted && !state.myProfileHighlightedInPast) {
            // Example: a highlighted guest gets this label while myProfileHighlightedInPast is
            // false. Once that flag is true, the same guest gets null and the row shows no label.
            resources.getString(R.string.common_titles_member_is_bold)
        } else {
            null
        },
        avatarData = ContactAvatarData(
            contactId = guest.id.toLong(),
            placeholderGender = when (guest.gender) {
                is Gender.Male -> ContactAvatarData.PlaceholderGender.Male
                else -> ContactAvatarData.PlaceholderGender.Female
            },
            urls = listOf(guest.thumbUrl.ifEmpty { guest.photoUrl }).filter { it.isNotEmpty() },
            isOnline = guest.isOnline,
            isFavorite = guest.isFavorite,
            iconsSize = if (guest.role == Role.Support) ContactAvatarData.IconsSize.Big else ContactAvatarData.IconsSize.Small
        ),
        title = if (guest.age > 0) "${guest.name}, ${guest.age}" else guest.name,
        isVerified = guest.isVerified,
        subtitle = guest.location,
        visitTime = if (guest.isOnline) "" else guest.onlineAgo,
        isNew = false,
    )
}
