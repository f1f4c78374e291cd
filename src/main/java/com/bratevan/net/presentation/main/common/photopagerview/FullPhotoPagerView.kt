/*
 * Shows a list of photo URLs as a full-screen horizontal pager on a black background. It is a
 * classic Android view that hosts Compose through a ComposeView child. Callers feed it through
 * setPhotoUrls and setStartPage, and both write Compose state. A new URL list recomposes the
 * pager, but the start page only takes effect if it is set before the first composition. Each page
 * puts the image inside ZoomingBox, and a pill at the bottom shows the 1-based position.
 */
package com.bratevan.net.presentation.main.common.photopagerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.presentation.common.composables.ImageUrlWithProgress
import belrevia.core.utils.presentation.common.composables.ZoomingBox
import date123.me.dating.app.R

class FullPhotoPagerView@JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Held as Compose state, so replacing the list recomposes the pager and its page count; it
     * starts empty, which gives zero pages.
     */
    private val photoUrls = mutableStateOf(listOf<String>())
    /**
     * Read only as the initial page of rememberPagerState, so it must be set before the content
     * first composes; later changes don't move a pager state that is already remembered.
     */
    private var startPage = mutableIntStateOf(0)

    private val composeView : ComposeView = ComposeView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        setContent {
            contentPager()
        }
    }

    init {
        // Only a view built in code, with no XML attributes, gets MATCH_PARENT params here; an
        // inflated view keeps the params its layout file gave it.
        if (attrs == null) {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(composeView)
    }

    @Composable
    fun contentPager() {
        // pageCount is a lambda that reads photoUrls, so the number of pages follows the list
        // without recreating the pager state.
        val pagerState = rememberPagerState(initialPage = startPage.value, pageCount = { photoUrls.value.size })

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
            ) { page ->
                ZoomingBox(Modifier.fillMaxSize()) {
                    // The page index comes from the pager, whose page count is the size of this
                    // same list.
                    val url = photoUrls.value[page]

                    ImageUrlWithProgress(
                        Modifier.fillMaxWidth(),
                        url,
                        scale = ContentScale.Fit,
                        alignment = Alignment.Center
                    )
                }
            }

            // currentPage is 0-based, so one is added: on the third of five photos this passes
            // page 3 and count 5.
            indicator(
                Modifier.align(Alignment.BottomCenter),
                pagerState.pageCount,
                pagerState.currentPage + 1,
            )
        }
    }

    @Composable
    private fun indicator(modifier: Modifier, pageCount: Int, page: Int ) {
        // RoundedCornerShape(50) means 50 percent corners, which makes a pill. The outer 16dp
        // padding keeps it off the screen edges, while the inner padding sits inside the
        // background. Ltr keeps the numbers in the same order in right-to-left locales.
        Text(
            text = stringResource(R.string.page_of_pages, page, pageCount),
            modifier = modifier
                .padding(16.dp)
                .background(
                    color = colorResource(R.color.text_color_black_25),
                    shape = RoundedCornerShape(50)
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 2.dp
                ),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                textDirection = TextDirection.Ltr
            )
        )
    }

    fun setPhotoUrls(photoUrlList: List<String>) {
        photoUrls.value = photoUrlList
    }

    fun setStartPage(value: Int) {
        startPage.value = value
    }
    
    /**
     * Empty override: a listener passed here is never stored, so this view has no click listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
    }
}
