/*
 * Shows a list of image URLs as a full-screen, swipeable dialog with a title row and a page
 * counter. The caller keeps ownership of the current page: the pager state starts at initialPage,
 * and every page change is reported back through onPageSelected. Every way of closing the dialog
 * goes through onDismissRequest, so the caller must stop composing this dialog there. CounterText
 * is drawn over the pager inside the dialog's Box and reads the pager's page count and current
 * page.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.noRippleClickable

@Composable
fun FullScreenImageCarouselDialog(
    title: String,
    initialPage: Int,
    urls: List<String>,
    onPageSelected: (Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The state is created before the emptiness check so remember calls keep the same order
    // whatever the list holds; initialPage only matters when the state is first created, and the
    // count is read lazily from urls.size.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { urls.size })
    // With an empty list nothing is shown and neither callback is ever called.
    if (urls.isNotEmpty()) {
        // Синхронизируем страницу
        LaunchedEffect(pagerState) {
            // collect from a snapshotFlow reading the currentPage
            snapshotFlow { pagerState.currentPage }.collect { page ->
                onPageSelected(page)
            }
        }
        // Clicks outside do not dismiss, but the platform's default back handling still goes to
        // onDismissRequest; the last two flags let the content fill the whole window, including
        // behind system bars.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // The cast holds because the view's parent is the dialog's window layout; outside a
            // Dialog it would throw ClassCastException.
            val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
            // This runs on every recomposition of the dialog content and sets how strongly the
            // window behind the dialog is darkened.
            dialogWindowProvider.window.setDimAmount(0.95f)
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Принудительно задаём LTR
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // Under forced LTR, swiping left always moves to a higher page index, whatever
                    // the app's locale.
                    HorizontalPager(
                        modifier = Modifier.fillMaxSize(),
                        state = pagerState
                    ) { page ->
                        ZoomingBox(
                            Modifier.fillMaxSize(),
                            { onDismissRequest() }
                        ) {
                            ImageUrlWithProgress(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                url = urls[page],
                                scale = ContentScale.Fit,
                                alignment = Alignment.Center
                            )
                        }
                    }
                    // It is composed after the pager, so it draws on top of the images.
                    CounterText(
                        pageCount = pagerState.pageCount,
                        page = pagerState.currentPage
                    )
                }
                // The title row is outside the LTR provider, so it follows the app's own layout
                // direction.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all the width that the spacer and image leave,
                    // and cuts it to one line with an ellipsis.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = colorResource(id = R.color.F),
                            fontSize = 16.sp,
                            shadow = Shadow(
                                offset = Offset(2f, 2f)
                            )
                        )
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Clicks here call onDismissRequest through noRippleClickable, just like the
                    // callback given to ZoomingBox.
                    Image(
                        modifier = Modifier
                            .noRippleClickable { onDismissRequest() },
                        painter = painterResource(id = R.mipmap.m),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

@Composable
private fun BoxScope.CounterText(pageCount: Int, page: Int) {
    // A single image shows no counter; page is zero-based, so page 2 of 5 is formatted with 3 and
    // 5.
    if (pageCount > 1) {
        // The first padding acts as a margin above the bottom edge, and the second pads the text
        // inside the pill-shaped background from RoundedCornerShape(50).
        Text(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .background(
                    Color.Black.copy(alpha = 0.3f),
                    RoundedCornerShape(50)
                )
                .padding(start = 10.dp, end = 10.dp, top = 4.dp, bottom = 2.dp)
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.V, page + 1, pageCount),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
