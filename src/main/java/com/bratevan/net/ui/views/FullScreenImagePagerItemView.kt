/*
 * A full-screen pager item that hosts one ComposeView showing a zoomable, cropped photo with a
 * progress indicator. setPhoto only writes the URL into a Compose state that the content reads.
 * That recomposes the view in place without calling setContent again, and a null photo clears it.
 */
package com.bratevan.net.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import belrevia.core.utils.domain.models.Photo
import belrevia.core.utils.presentation.common.composables.ImageUrlWithProgress
import belrevia.core.utils.presentation.common.composables.ZoomingBox

class FullScreenImagePagerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the URL of the shown photo; because the content reads it, every write to it triggers
     * recomposition.
     */
    private val photoState = mutableStateOf<String?>(null)

    init {
        // Only views built in code get match-parent params here; views inflated from XML keep
        // their XML layout attributes.
        if (attrs == null) {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        addView(
            ComposeView(context).apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setContent {
                    // While the URL is null the zoom box is not composed, so nothing is shown.
                    val photo = photoState.value
                    if (photo != null) {
                        ZoomingBox(modifier = Modifier.fillMaxSize()) {
                            ImageUrlWithProgress(
                                url = photo,
                                modifier = Modifier.fillMaxSize(),
                                scale = ContentScale.Crop,
                                alignment = Alignment.Center
                            )
                        }
                    }
                }
            }
        )
    }

    fun setPhoto(photo: Photo?) {
        // Both a null Photo and a Photo whose photo field is null clear the image.
        photoState.value = photo?.photo
    }
}
