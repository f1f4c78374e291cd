/*
 * Shows a swipeable carousel of privileges with a dot indicator below it. Each page has an image
 * and an HTML title. PrivilegeCarousel owns one pager state that the pager, the indicator and the
 * auto-advance timer all read. It asks getIconRes and getTitle to turn each PrivilegeCarouselItem
 * into a drawable and a title string. When a starting item is given, auto-advance stays off until
 * the shown page first differs from that item's page.
 */
package belrevia.core.utils.presentation.common.privilege_carousel

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.HorizontalPagerIndicator
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.R
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.HtmlText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PrivilegeCarousel(
    modifier: Modifier,
    carouselPrivilegesData: CarouselPrivilegesData,
    item: PrivilegeCarouselItem? = null
) {
    val resources = LocalContext.current.resources
    val colors = MaterialTheme.colors
    // Starts on the given item's page. If the item is missing, indexOf returns -1 and this falls
    // back to 0. If the item appears twice, the first match wins. Example: items [A, B, C] with
    // item C gives page 2, and item D gives page 0.
    val initPage = if (item != null) {
        val index = carouselPrivilegesData.items.indexOf(item)
        if (index < 0) 0 else index
    } else 0
    // The page count is a lambda, so the pager reads items.size again whenever it asks for the
    // count.
    val pagerState = rememberPagerState(initialPage = initPage, pageCount = { carouselPrivilegesData.items.size })

    // Auto scrolling starts right away without a preselected item, otherwise once the user leaves it
    var autoShow by rememberSaveable { mutableStateOf(item == null) }
    // Runs once for as long as this composable stays composed. snapshotFlow first emits the
    // starting page, which the check ignores, then emits on each page change. The flag is only
    // ever set to true here, and rememberSaveable keeps it across configuration changes.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }.collect {
            if (item != null && it != initPage) autoShow = true
        }
    }

    if (autoShow) {
        val scope = rememberCoroutineScope()
        // Keyed on the current page, so any page change, whether from a swipe or from the scroll
        // below, cancels the pending delay and starts a fresh 2 second wait. A user who keeps
        // swiping is never overridden mid-interaction.
        LaunchedEffect(pagerState.currentPage) {
            launch {
                delay(2000)
                // Moves to the next page and wraps after the last one. Example: with 3 pages on
                // page 2, (2 + 1).mod(3) is 0. The pageCount check skips an empty list, where mod
                // by zero would throw. When the animation ends, the page changes, which relaunches
                // the effect and keeps the loop going.
                if (pagerState.pageCount > 0) pagerState.animateScrollToPage((pagerState.currentPage + 1).mod(pagerState.pageCount))
            }
        }
    }

    Column(
        modifier = modifier
    ) {

        // weight(1f) gives this box the Column height left after the indicator. maxWidth is then
        // used as the pager height, so pages are as tall as they are wide.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().height(maxWidth),
            ) { page ->

                Column(
                    modifier = Modifier.fillMaxHeight().height(maxWidth),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Inside the page column, weight(1f) lets the image take whatever height the
                    // title leaves, and ContentScale.Fit scales it without cropping.
                    Image(painter = painterResource(getIconRes(carouselPrivilegesData.items[page], carouselPrivilegesData.gender, carouselPrivilegesData.lookGender)), null, modifier = Modifier.weight(1f), contentScale = ContentScale.Fit)

                    // The title may contain <b> markup added by getTitle, so it goes through
                    // HtmlText rather than plain Text.
                    HtmlText(
                        text = getTitle(carouselPrivilegesData.items[page], resources),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        style = TextStyle( color = colors.textHighContrast, fontSize = 17.sp, textAlign = TextAlign.Center, lineHeight = 22.sp)
                    )
                }


            }
        }

        // Reads the same pagerState as the pager, so the active dot follows both swipes and
        // auto-advance.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = pagerState.pageCount,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
            activeColor = colorResource(id = R.color.carousel_indicator_active)
        )
    }
}

/**
 * Maps each item to an image resource. For CoinsHighlight, the choice depends on the user's own
 * gender. For the sympathy-game and view-profiles items, it depends on lookGender. The two checks
 * default differently: sympathy-game picks the female image only for Female and uses the male
 * image otherwise, while view-profiles picks the male image only for Male and uses the female
 * image otherwise. Some resources are shared, such as open chat and likes limit across the coin
 * and abonement items.
 */
private fun getIconRes(item: PrivilegeCarouselItem, gender: Gender, lookGender: Gender): Int = when(item) {
    PrivilegeCarouselItem.CoinsGifts -> R.drawable.privilege_gifts
    PrivilegeCarouselItem.CoinsHighlight -> if (gender == Gender.Female) R.drawable.privilege_highlight_female else R.drawable.privilege_highlight_male
    PrivilegeCarouselItem.CoinsIncognito -> R.drawable.privilege_incognito
    PrivilegeCarouselItem.CoinsLikesLimit -> R.drawable.privilege_likes_limit
    PrivilegeCarouselItem.CoinsSearchUp -> R.drawable.privilege_search_up
    PrivilegeCarouselItem.CoinsSympathyGameGoBack -> if (lookGender == Gender.Female) R.drawable.privilege_sympathy_game_go_back_female else R.drawable.privilege_sympathy_game_go_back_male
    PrivilegeCarouselItem.CoinsTemporaryOpenChat -> R.drawable.privilege_open_chat
    PrivilegeCarouselItem.CoinsViewProfiles -> if (lookGender == Gender.Male) R.drawable.privilege_view_profiles_male else R.drawable.privilege_view_profiles_female
    // This one icon comes from the mipmap folder instead of drawable. painterResource loads both.
    PrivilegeCarouselItem.CoinsPlayGames -> R.mipmap.privilege_play_games
    PrivilegeCarouselItem.AbonementDoubleReward -> R.drawable.privilege_double_reward
    PrivilegeCarouselItem.AbonementFullOpenChat -> R.drawable.privilege_open_chat
    PrivilegeCarouselItem.AbonementHighPriorityPhoto -> R.drawable.privilege_high_priority_photo
    PrivilegeCarouselItem.AbonementLikesLimit -> R.drawable.privilege_likes_limit
    PrivilegeCarouselItem.AbonementMediaMessages -> R.drawable.privilege_media_messages
    PrivilegeCarouselItem.AbonementNoAds -> R.drawable.privilege_no_ads
    PrivilegeCarouselItem.AbonementSympathyGameGoBack -> if (lookGender == Gender.Female) R.drawable.privilege_sympathy_game_go_back_female else R.drawable.privilege_sympathy_game_go_back_male
    PrivilegeCarouselItem.AbonementViewProfiles -> if (lookGender == Gender.Male) R.drawable.privilege_view_profiles_male else R.drawable.privilege_view_profiles_female
}

private fun getTitle(item: PrivilegeCarouselItem, resources: Resources): String {
    // The prefix is read on every call, even for abonement items that do not use it.
    val prefix = resources.getString(R.string.privilege_coins_prefix)
    // The when has no else branch, so adding a new PrivilegeCarouselItem breaks compilation here,
    // in getIconRes and in the when below until each covers it.
    val title = when(item) {
        PrivilegeCarouselItem.CoinsGifts -> resources.getString(R.string.privilege_coins_gifts)
        PrivilegeCarouselItem.CoinsHighlight -> resources.getString(R.string.privilege_coins_highlight)
        PrivilegeCarouselItem.CoinsIncognito -> resources.getString(R.string.privilege_coins_incognito)
        PrivilegeCarouselItem.CoinsLikesLimit -> resources.getString(R.string.privilege_coins_likes_limit)
        PrivilegeCarouselItem.CoinsSearchUp ->  resources.getString(R.string.privilege_coins_search_up)
        PrivilegeCarouselItem.CoinsSympathyGameGoBack -> resources.getString(R.string.privilege_coins_sympathy_game_go_back)
        PrivilegeCarouselItem.CoinsTemporaryOpenChat -> resources.getString(R.string.privilege_coins_temporary_open_chat)
        PrivilegeCarouselItem.CoinsViewProfiles -> resources.getString(R.string.privilege_coins_view_profiles)
        PrivilegeCarouselItem.CoinsPlayGames -> resources.getString(R.string.privilege_coins_play_games)
        PrivilegeCarouselItem.AbonementDoubleReward -> resources.getString(R.string.privilege_abonement_double_reward)
        PrivilegeCarouselItem.AbonementFullOpenChat -> resources.getString(R.string.privilege_abonement_full_open_chat)
        PrivilegeCarouselItem.AbonementHighPriorityPhoto -> resources.getString(R.string.privilege_abonement_high_priority_photo)
        PrivilegeCarouselItem.AbonementLikesLimit -> resources.getString(R.string.privilege_abonement_likes_limit)
        PrivilegeCarouselItem.AbonementMediaMessages -> resources.getString(R.string.privilege_abonement_media_messages)
        PrivilegeCarouselItem.AbonementNoAds -> resources.getString(R.string.privilege_abonement_no_ads)
        PrivilegeCarouselItem.AbonementSympathyGameGoBack -> resources.getString(R.string.privilege_abonement_sympathy_game_go_back)
        PrivilegeCarouselItem.AbonementViewProfiles -> resources.getString(R.string.privilege_abonement_view_profiles)
    }
    // Coin items get the shared prefix followed by a bold title, for example "prefix
    // <b>title</b>". Abonement items return only the title, with no markup.
    return when(item) {
        PrivilegeCarouselItem.CoinsGifts, PrivilegeCarouselItem.CoinsHighlight, PrivilegeCarouselItem.CoinsIncognito, PrivilegeCarouselItem.CoinsLikesLimit, PrivilegeCarouselItem.CoinsSearchUp, PrivilegeCarouselItem.CoinsSympathyGameGoBack, PrivilegeCarouselItem.CoinsTemporaryOpenChat, PrivilegeCarouselItem.CoinsViewProfiles, PrivilegeCarouselItem.CoinsPlayGames ->
            "$prefix <b>${title}</b>"
        PrivilegeCarouselItem.AbonementDoubleReward, PrivilegeCarouselItem.AbonementFullOpenChat, PrivilegeCarouselItem.AbonementHighPriorityPhoto, PrivilegeCarouselItem.AbonementLikesLimit, PrivilegeCarouselItem.AbonementMediaMessages, PrivilegeCarouselItem.AbonementNoAds, PrivilegeCarouselItem.AbonementSympathyGameGoBack, PrivilegeCarouselItem.AbonementViewProfiles -> title
    }
}
