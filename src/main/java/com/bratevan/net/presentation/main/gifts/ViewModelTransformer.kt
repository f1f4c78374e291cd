/*
 * Turns the gifts feature State into the screen's ViewModel, so the screen reads only
 * display-ready values. The tab list and the selected index are derived together from gender and
 * filter direction. Each gift becomes one row, kept in the same order. The loading mode comes from
 * isLoading plus whether the gift list is empty, and the error placeholder comes from errorType.
 * Display text is read from Resources, and the remaining flags and the counter are copied across
 * unchanged.
 */
package com.bratevan.net.presentation.main.gifts

import android.content.res.Resources

import androidx.compose.runtime.internal.StabilityInferred

import com.bratevan.net.features.main.gifts.State
import com.bratevan.net.features.main.gifts.State.GiftsFilterByDirection
import com.bratevan.net.presentation.main.gifts.composables.UserGiftItemData

import date123.me.dating.app.R

import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData

@StabilityInferred(parameters = 0)
class ViewModelTransformer(private val resources: Resources) : (State) -> ViewModel {

    /**
     * The lambda parameter shadows the function parameter of the same name; both refer to the same
     * State.
     */
    override fun invoke(state: State): ViewModel = state.let { state ->

        ViewModel(
            // Tab order depends on gender, so the selected index follows that order
            tabSelectedIndex = when (state.giftsFilterByDirection) {
                // Example: Male with Received gives 1, and the Male tab list is [Sent, Received],
                // so index 1 selects Received.
                GiftsFilterByDirection.Received -> {
                    when (state.gender) {
                        Gender.Female -> 0
                        Gender.Male -> 1
                    }
                }

                // Mirror of the Received branch: Sent sits at index 0 for Male and at index 1 for
                // Female.
                GiftsFilterByDirection.Sent -> {
                    when (state.gender) {
                        Gender.Female -> 1
                        Gender.Male -> 0
                    }
                }
            },
            tabs = when (state.gender) {
                // The Female order matches ViewModel's default tabs, and the Male order swaps
                // them; this must stay consistent with tabSelectedIndex above.
                Gender.Female -> listOf(ViewModel.Tab.Received, ViewModel.Tab.Sent)
                Gender.Male -> listOf(ViewModel.Tab.Sent, ViewModel.Tab.Received)
            },
            items = state.gifts.map { sentGift ->
                UserGiftItemData(
                    id = sentGift.user.id,
                    highlighted = sentGift.user.isMember,
                    nameBold = if (sentGift.user.isMember && state.isPaid.not()) {
                        // The bold member label is shown only when the state is not paid.
                        // Member rows are still marked highlighted either way.
                        resources.getString(R.string.common_titles_member_is_bold)
                    } else {
                        // Non-members get no bold label, and neither do members when the state is
                        // paid.
                        null
                    },
                    avatarData = ContactAvatarData(
                        contactId = sentGift.user.id.toLong(),
                        placeholderGender = when (sentGift.user.gender) {
                            is Gender.Female -> ContactAvatarData.PlaceholderGender.Female
                            is Gender.Male -> ContactAvatarData.PlaceholderGender.Male
                        },
                        urls = sentGift.user.urls,
                        isOnline = sentGift.user.isOnline,
                        isFavorite = sentGift.user.isFavorite,
                        iconsSize = if (sentGift.user.role == Role.Support) {
                            // Support accounts get big avatar icons, and every other role gets
                            // small ones.
                            ContactAvatarData.IconsSize.Big
                        } else {
                            ContactAvatarData.IconsSize.Small
                        }
                    ),
                    title = when (sentGift.user.role) {
                        // Support rows show only the name, with no age, and an empty subtitle.
                        Role.Support -> sentGift.user.name
                        // Example: a user with age 30 gets the title "<name>, 30", with the age
                        // appended after a comma and a space.
                        Role.User -> sentGift.user.name + ", " + sentGift.user.age
                    },
                    isVerified = sentGift.user.isVerified,
                    subtitle = when (sentGift.user.role) {
                        Role.Support -> ""
                        Role.User -> sentGift.user.subtitle
                    },
                    loadImageUrl = if (!sentGift.user.isOnline) sentGift.user.photoUrl else "",
                    text = sentGift.message,
                )
            }, loading = when {
                state.isLoading -> {
                    // The emptiness check uses the gift list. Loading with no rows yet gives
                    // Centered, and loading with rows already shown gives Bottom, so the existing
                    // rows stay visible.
                    if (state.gifts.isEmpty()) ViewModel.Loading.Centered else ViewModel.Loading.Bottom
                }

                else -> ViewModel.Loading.None
            }, notSuccessPlaceholderData = when (state.errorType) {
                is State.ErrorType.Empty -> {
                    // Only the Empty case uses the gifts placeholder image. The branch has already
                    // matched Empty, so the casts below cannot fail, and the title and message
                    // come from the state rather than from resources.
                    NotSuccessPlaceholderData(
                        type = NotSuccessPlaceholderData.Type.Empty(resId = R.mipmap.placeholder_gifts),
                        title = (state.errorType as State.ErrorType.Empty).title,
                        message = (state.errorType as State.ErrorType.Empty).message
                    )
                } 
                // Network and Service errors share the same title and differ only in their
                // message.
                State.ErrorType.Network -> {
                    NotSuccessPlaceholderData(
                        type = NotSuccessPlaceholderData.Type.Error,
                        title = resources.getString(R.string.service_temporarily_unavailable_title),
                        message = resources.getString(R.string.service_temporarily_error_network)
                    )
                } 
                State.ErrorType.Service -> {
                    NotSuccessPlaceholderData(
                        type = NotSuccessPlaceholderData.Type.Error,
                        title = resources.getString(R.string.service_temporarily_unavailable_title),
                        message = resources.getString(R.string.service_temporarily_unavailable)
                    )
                }
                is State.ErrorType.User -> {
                    // User errors show only the message carried in the state, with an empty title.
                    NotSuccessPlaceholderData(
                        type = NotSuccessPlaceholderData.Type.Error,
                        title = "",
                        message = (state.errorType as State.ErrorType.User).message
                    )
                } 
                // No error yields no placeholder, which leaves notSuccessPlaceholderData null.
                null -> {
                    null
                }
            }, allItemsReceived = state.allItemsReceived,
            counter = state.newGiftsCounter,
            reportReceivedGiftsViewing = state.reportReceivedGiftsViewed
        )
    }
}
