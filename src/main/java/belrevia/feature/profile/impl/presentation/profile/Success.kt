/*
 * Emits the item sequence of a profile screen's loaded state into a lazy list, in the order the
 * blocks appear on screen. Each block reads its own slice of `uiData`, so the caller must have a
 * fully built `UIData` before calling. User actions leave the list in two ways: gift and highlight
 * clicks call their own callbacks, while chat, polls and share clicks are sent as `Event` values
 * through `onSendEvent`. The two ad items receive separate ids, and `lifecycle` is passed through
 * only to the similar-users block.
 */
package belrevia.feature.profile.impl.presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import belrevia.core.resources.baseColor
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots
import belrevia.feature.advertising.impl.presentation.profile_ad.ProfileBottomAd
import belrevia.feature.advertising.impl.presentation.profile_ad.ProfileTopAd
import belrevia.feature.profile.R
import belrevia.feature.profile.impl.presentation.profile.binder.Event
import belrevia.feature.profile.impl.presentation.profile.blocks.AboutYourselfBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.AdditionallyBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.AppearanceBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.CharacterAndHobbiesBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.CountryAndReligionBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.HabitsBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.InternationalBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.PersonalBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.PollsBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.RoleAndSafetyBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.SearchCriteriaBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.SimilarUsersBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.UserHighlightedBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.VerificationBlock
import belrevia.feature.profile.impl.presentation.profile.blocks.GiftsBlock
import belrevia.feature.profile.impl.presentation.profile.di.QuickInfoBlock

/**
 * Can only run inside a lazy list builder scope, because each `item` call appends one entry after
 * the previous ones. The string keys must stay unique across this list; keyed entries keep their
 * remembered state and scroll anchoring when earlier entries come or go.
 */
internal fun LazyListScope.success(
    lifecycle: Lifecycle,
    topAdKey: Long,
    bottomAdKey: Long,
    username: String,
    uiData: UIData,
    onClickSendGiftButton: () -> Unit,
    onClickHighlightedButton: () -> Unit,
    onSendEvent: (Event) -> Unit,
) {
    // Added only when the profile is highlighted, so every later entry moves down by one position
    // when this flag flips.
    if (uiData.isHighlighted) {
        item(key = "UserHighlightedBlock") {
            UserHighlightedBlock(onClickHighlightedButton)
        }
    }

    item(key = "QuickInfoBlock") {
        // The spacer sits inside the item, so this gap appears and scrolls together with the quick
        // info block.
        Spacer(modifier = Modifier.height(16.dp))
        QuickInfoBlock(
            isOnline = uiData.isOnline,
            onlineStatusTitle = uiData.onlineAgo,
            horoscopeIcon = uiData.horoscopeIconResId,
            horoscopeTitle = uiData.horoscopeTitle,
            locationTitle = uiData.location,
            distanceTitle = uiData.distance,
        )
    }

    item(key = "ProfileTopAd") {
        // The `topAdKey` value is passed as the ad's `userId`; the bottom ad receives
        // `bottomAdKey` instead, so each ad can be given a different id.
        ProfileTopAd(
            userId = topAdKey,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp)
        )
    }

    item(key = "WriteMessageBlock") {
        // Here the spacer adds an 18 dp gap above the button, while the share button further down
        // gets a 20 dp gap.
        Spacer(modifier = Modifier.height(18.dp))
        RoundedButtonWithSlots(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .heightIn(min = 48.dp),
            text = stringResource(R.string.write_message),
            isLoading = false,
            startIcon = {
                Icon(imageVector = Icons.Default.Email, contentDescription = null)
            },
            // Counter badge is only shown when there is something to count
            endIcon = if (uiData.unreadMessagesCounter > 0) {
                {
                    // Keeps the badge 4 dp away from the button's other content.
                    Spacer(modifier = Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .background(baseColor, RoundedCornerShape(50))
                            .padding(2.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The `messages_count` resource is formatted with the counter as its
                        // argument. For example, a count of 3 is passed into that resource, and
                        // whatever it produces is drawn in white 11 sp text on a pill-shaped
                        // `baseColor` background.
                        Text(
                            text = stringResource(id = R.string.messages_count, uiData.unreadMessagesCounter),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 11.sp,
                            )
                        )
                    }
                }
            } else {
                // For a count of 0 or below, no trailing slot content is supplied at all, rather
                // than an empty lambda.
                null
            },
            onClick = { onSendEvent(Event.ClickOpenChatButton) }
        )
    }

    // This item has no explicit key, so the lazy list identifies it by its position. That position
    // shifts by one when the highlighted block is shown or hidden.
    item {
        VerificationBlock(items = uiData.verifications)
    }

    item(key = "GiftsBlock") {
        // The gift action uses the direct callback instead of an `Event`, so the caller handles it
        // outside `onSendEvent`.
        GiftsBlock(uiData.gifts, onClickSendGiftButton)
    }

    item(key = "AboutYourselfBlock") {
        AboutYourselfBlock(uiData.aboutMeTitle)
    }

    item(key = "SearchCriteriaBlock") {
        SearchCriteriaBlock(items = uiData.searchCriteria)
    }

    item(key = "PersonalBlock") {
        PersonalBlock(uiData.personalProperties)
    }

    item {
        // Like the verification item, this one has no key and is identified by its position in the
        // list.
        RoleAndSafetyBlock(items = uiData.roleAndSafety)
    }

    item(key = "AppearanceBlock") {
        AppearanceBlock(uiData.appearance)
    }

    item(key = "CountryAndReligionBlock") {
        CountryAndReligionBlock(uiData.countryAndReligion)
    }

    item(key = "HabitsBlock") {
        HabitsBlock(uiData.habits)
    }

    item(key = "CharacterAndHobbiesBlock") {
        CharacterAndHobbiesBlock(uiData.hobbies)
    }

    item(key = "AdditionallyBlock") {
        AdditionallyBlock(uiData.extra)
    }

    item(key = "InternationalBlock") {
        InternationalBlock(uiData.international)
    }

    item(key = "PollsBlock") {
        // The two poll buttons are mapped to different events, `ClickPollsButton` and
        // `ClickMorePollsButton`, so the handler can tell them apart.
        PollsBlock(
            data = uiData.polls,
            onClickPollsButton = { onSendEvent(Event.ClickPollsButton) },
            onClickMoreButton = { onSendEvent(Event.ClickMorePollsButton) }
        )
    }

    item(key = "SharedBlock") {
        Spacer(modifier = Modifier.height(20.dp))
        // This button has the same shape as the write-message button but has no end slot, so it
        // never shows a badge.
        RoundedButtonWithSlots(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .heightIn(min = 48.dp),
            text = stringResource(R.string.share_profile),
            isLoading = false,
            startIcon = {
                Icon(imageVector = Icons.Default.Share, contentDescription = null)
            },
            onClick = { onSendEvent(Event.ClickShareButton) }
        )
    }

    item(key = "ProfileBottomAd") {
        ProfileBottomAd(
            userId = bottomAdKey,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp)
        )
    }

    // This is the last entry in the list and the only one that receives the screen `lifecycle`
    // together with the `username`.
    item(key = "SimilarUsersBlock") {
        SimilarUsersBlock(username, lifecycle)
    }
}
