/*
 * Draws a profile's square photo pager with an extra gift page at the end, plus favorite and like
 * buttons and a full-screen photo viewer. The page count comes from hasPhotos and photoList. When
 * photos are shown, the final page offers a random gift, and the page before it gets the
 * carouselTransition effect. That effect reports swipe progress through a callback into a shared
 * float state, which dims every non-gift page. Tapping a photo opens the full-screen dialog, whose
 * page changes scroll the pager to match; the gift button scrolls back one page before calling its
 * callback.
 */
package belrevia.feature.profile.impl.presentation.profile

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.clickableWithoutRipple
import belrevia.core.utils.presentation.common.composables.FullScreenImageCarouselDialog
import belrevia.core.utils.presentation.common.composables.ImageUrl
import belrevia.core.utils.presentation.common.composables.ImageUrlWithProgress
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots
import belrevia.core.utils.presentation.models.LikeStatus
import belrevia.feature.gifts.impl.presentation.random_gift.SendRandomGift
import belrevia.feature.like_or_not.impl.presentation.like_button.LikeButton
import belrevia.feature.profile.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pager position, dialog visibility and dim level all live inside this composable. The caller
 * hears only of favorite taps and the chosen gift id, through the two callbacks; like handling is
 * left to LikeButton.
 */
@Composable
fun ProfilePhotoCarousel(
    title: String,
    hasPhotos: Boolean,
    photoList: List<String>,
    useAltIcon: Boolean,
    userId: Int?,
    userName: String?,
    gender:Gender?,
    thumbUrl:String,
    likeStatus:LikeStatus,
    onClickFavoriteButton: () -> Unit,
    onClickSendRandomGiftButton: (giftRandomId:Int) -> Unit,

) {
    // Captured before the pager forces left-to-right, so the gift page can restore the caller's
    // direction.
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    val coScope = rememberCoroutineScope()
    // Set by tapping a photo and cleared on dismissal; it drives the dialog at the end.
    val showDialog = remember { mutableStateOf(false) }
    val pagerStateIndex = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f
    ) {
        // With photos, there is one page per photo plus a trailing gift page; an empty list still
        // gets two pages, a placeholder and the gift. For example, 3 photos give 4 pages, with the
        // gift at index 3. Without photos there is a single page, and user scrolling is disabled
        // below.
        if(hasPhotos){
            if(photoList.isEmpty()) 2 else photoList.count() + 1
        } else 1
    }
    BoxWithConstraints(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(R.color.a))) {
        // Dim alpha shared by all non-gift pages. Only the page matched in carouselTransition
        // writes it, so it stays 0 when no page matches; with a single page, pageCount - 2 is -1.
        val offset = remember { mutableFloatStateOf(0f) }
        // Forced left-to-right so page order and the translationX math in carouselTransition don't
        // flip in right-to-left locales.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Sized to a square whose side is the available width converted from pixels to dp.
            // While the gift page is current, one page beyond the viewport stays composed, keeping
            // the neighbouring photo page alive; otherwise none is kept.
            HorizontalPager(
                state = pagerStateIndex,
                modifier = Modifier.size(with(density) { constraints.maxWidth.toDp() }),
                beyondViewportPageCount = if (pagerStateIndex.currentPage == pagerStateIndex.pageCount - 1) 1 else 0,
                userScrollEnabled = hasPhotos,
            ) { page ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .carouselTransition(page, pagerStateIndex) {
                            // The callback receives pageOffset / 2. Truncating to thousandths and
                            // halving again gives an alpha from 0 to 0.25; for example, offset 0.5
                            // gives 0.25, then 0.125.
                            offset.floatValue = (it * 1000).toInt().toFloat() / 1000 * 0.5f
                        }
                ) {
                    // Only the last page, and only when photos are shown, holds the gift offer.
                    if (hasPhotos && page == pagerStateIndex.pageCount - 1) {
                        // Restores the caller's layout direction for the gift content.
                        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.Center)
                                    .clickableWithoutRipple {},
                                contentAlignment = Alignment.Center,
                            ) {
                                // The offer is drawn only once giftData is non-null.
                                SendRandomGift(0){ giftData ->
                                    if(giftData!=null)
                                            Column(Modifier.fillMaxWidth(),
                                                verticalArrangement = Arrangement.Top,
                                                horizontalAlignment = Alignment.CenterHorizontally){
                                                ImageUrl(Modifier.size(96.dp),
                                                    giftData.iconUrl,
                                                    scale = ContentScale.Fit)
                                                Spacer(Modifier.height(12.dp))
                                                Text(
                                                    stringResource(R.string.x),
                                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                                                    style = TextStyle(
                                                        color = Color.White,
                                                        fontSize = 18.sp,
                                                        textAlign = TextAlign.Center
                                                    ),
                                                )
                                                Spacer(Modifier.height(12.dp))
                                                RoundedButtonWithSlots(Modifier.wrapContentSize(),
                                                    stringResource(R.string.q),
                                                    textSizeArg = 14.sp,
                                                    isLoading = false,
                                                    startIcon = {},
                                                    onClick = { coScope.launch {
                                                        // Scrolls back to the previous page and waits 100 ms
                                                        // before reporting, so the pager has left the gift
                                                        // page when the caller acts on the gift id.
                                                        pagerStateIndex.animateScrollToPage(pagerStateIndex.currentPage -1, 0f)
                                                        delay(100)
                                                        onClickSendRandomGiftButton(giftData.giftId)
                                                    }})
                                            }
                                    }
                                }
                        }
                    } else {
                        // A non-empty list gives a photo page; tapping it opens the full-screen
                        // dialog.
                        if (photoList.isNotEmpty()) {
                            // Clamps the page to a valid index. With hasPhotos false but a
                            // non-empty list there is one page, and it shows the first photo.
                            val index = minOf(photoList.lastIndex, page)
                            ImageUrlWithProgress(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickableWithoutRipple { showDialog.value = true },
                                url = photoList[index],
                                scale = ContentScale.Crop,
                                alignment = Alignment.TopCenter
                            )
                        } else {
                            // With an empty list, the page shows a background box holding a
                            // gender-based image, and nothing inside when gender is null.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(R.color.a)),
                                contentAlignment = Alignment.Center
                            ) {
                                gender?.let { userGender ->
                                    Image(
                                        painter = painterResource(
                                            id = when (userGender) {
                                                Gender.Female -> R.mipmap.e
                                                Gender.Male -> R.mipmap.c
                                            }
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxWidth(0.7f),
                                        contentScale = ContentScale.Fit
                                    )
                                }
                            }
                        }
                        // Black overlay using the shared dim alpha, drawn over the photo or
                        // placeholder. It rises to 0.25 as the last photo page is swiped toward
                        // the gift page.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Color.Black.copy(
                                        alpha = offset.floatValue
                                    )
                                )
                                .focusable(false)
                        )
                    }
                }
            }
            // pageCount > 1 always holds when hasPhotos is true, since the count is then at least
            // 2. The shown total includes the gift page, so 3 photos read as page x of 4.
            if (hasPhotos && pagerStateIndex.pageCount>1) {
                Text(
                    text = stringResource(
                        R.string.r,
                        pagerStateIndex.currentPage + 1,
                        pagerStateIndex.pageCount
                    ),
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .background(Color.Black.copy(alpha = 0.3f),
                            RoundedCornerShape(50))
                        .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 2.dp)
                        .align(Alignment.BottomCenter),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    ),
                )
            }
        }
        // Favorite and like buttons appear only with photos, at the bottom corners over the pager.
        if (hasPhotos) {
            Image(
                painter = painterResource(
                    id = when (useAltIcon) {
                        // useAltIcon picks both the icon and its description, remove versus add
                        // favorites.
                        true -> R.mipmap.o
                        false -> R.mipmap.n
                    }
                ),
                contentDescription = stringResource(if (useAltIcon) R.string.context_item_remove_from_favorites else R.string.context_item_add_to_favorites),
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 10.dp)
                    .size(72.dp)
                    .align(Alignment.BottomStart)
                    .clickableWithoutRipple { onClickFavoriteButton() }
            )
            // LikeButton supplies the current status and the click action; this slot only draws
            // the icon for that status.
            LikeButton(userId, userName, gender, thumbUrl, likeStatus) { status, onClick ->
                Image(
                    painter = painterResource(
                        id = when (status) {
                            LikeStatus.Like -> R.mipmap.w
                            LikeStatus.MatchLike -> R.mipmap.u
                            LikeStatus.None -> R.mipmap.v
                        }
                    ),
                    contentDescription = stringResource(if (status == LikeStatus.None) R.string.context_item_like else R.string.context_item_unlike),
                    modifier = Modifier
                        .padding(end = 8.dp, bottom = 10.dp)
                        .size(72.dp)
                        .align(Alignment.BottomEnd)
                        .clickableWithoutRipple { onClick() }
                )
            }
        }
    }
    // Opens at the pager's current page with the full photo list. Selecting a page there scrolls
    // the pager without animation, and dismissing clears the flag.
    if (showDialog.value) {
        val index = pagerStateIndex.currentPage
        FullScreenImageCarouselDialog(
            title = title,
            initialPage = index,
            urls =photoList ,
            onPageSelected = { coScope.launch { pagerStateIndex.scrollToPage(it) } },
            onDismissRequest = { showDialog.value = false }
        )
    }
}

/**
 * Applies the effect only to the second-to-last page, which is the last photo before the gift
 * page. Every other page gets the modifier back unchanged.
 */
fun Modifier.carouselTransition(
    page: Int,
    pagerState: PagerState,
    onChangeOffset: (Float) -> Unit,
): Modifier =
    if (page == pagerState.pageCount - 2) {
        graphicsLayer {
            // Is 0 while this page is current and grows to 1 as the next page scrolls in. Negative
            // values, which come from swiping back from this page, are clamped to 0.
            val pageOffset = pagerState.clampedPageOffset(page = page)
            // Shifts the page right by almost the pager's own scroll distance, so it nearly stays
            // in place while the next page moves in.
            translationX = size.width * (pageOffset * 0.99f)
            // Blur grows to 20 px at full offset; the floor keeps the radius above zero at rest.
            val blurRadius = (20 * pageOffset).coerceAtLeast(0.1f)
            // RenderEffect blur exists only from API 31. Older versions get the translation,
            // scaling and dimming without blur.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                renderEffect =
                    RenderEffect.createBlurEffect(
                        blurRadius,
                        blurRadius,
                        Shader.TileMode.DECAL,
                    ).asComposeRenderEffect()
            // Enlarges the page by up to 10% at full offset.
            val scale = 1f + (pageOffset * 0.1f)
            scaleX = scale
            scaleY = scale
            // Equals pageOffset / 2; for example, 0.6 gives 0.3.
            onChangeOffset(1f - (2f - pageOffset) / 2)
        }
    } else this

/**
 * Distance in pages of the given page from the current scroll position, positive once the pager
 * has moved past it. For example, current page 2 with fraction -0.4 gives 0.6 for page 1.
 */
@OptIn(ExperimentalFoundationApi::class)
fun PagerState.pageOffset(page: Int) =
    (currentPage - page) + currentPageOffsetFraction

/**
 * Clamps to 0 or more, so only scrolling forward past the page counts.
 */
@OptIn(ExperimentalFoundationApi::class)
fun PagerState.clampedPageOffset(page: Int) =
    pageOffset(page).coerceAtLeast(0f)
