/*
 * Shows one photo of a pager. A FrameLayout holds a ComposeView that fills it, and the
 * ComposeView's content reads itemState, so each setItemData call recomposes the photo. Until data
 * arrives the view is a plain gray box. After that, ImageUrlWithProgress loads the url cropped and
 * centered.
 */
package com.bratevan.net.presentation.main.common.photopagerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import belrevia.core.utils.presentation.common.composables.ImageUrlWithProgress
import date123.me.dating.app.R

class PhotoPagerItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Compose state for the current photo. It is null until setItemData is first called, and it is
     * read inside setContent so every write triggers recomposition.
     */
    private val itemState = mutableStateOf<ItemData?>(null)

    init {
        isClickable = false
        // Only a view built from code, with no XML attributes, sizes itself to match its parent;
        // inflated instances keep their XML layout params.
        if (attributeSet == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        val composeView = ComposeView(context)
        composeView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        composeView.setContent {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.color_gray)),
                contentAlignment = Alignment.Center
            ) {
                // With no data, nothing is drawn over the gray background.
                itemState.value?.let { itemData ->
                    ImageUrlWithProgress(
                        modifier = Modifier.fillMaxSize(),
                        url = itemData.url,
                        scale = ContentScale.Crop,
                        alignment = Alignment.Center
                    )
                }
            }
        }
        addView(composeView)
    }

    fun setItemData(itemData: ItemData) {
        itemState.value = itemData
    }

    data class ItemData(
        val thumbUrl: String?,
        val url: String
    )
}
