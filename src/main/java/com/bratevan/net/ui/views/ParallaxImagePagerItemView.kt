/*
 * A pager item that inflates a layout holding a ComposeView and shows one photo in it. bind stores
 * the listener and position, draws the photo with a progress indicator and installs a click
 * handler. The click handler reports the item's position back to the listener.
 */
package com.bratevan.net.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import belrevia.core.utils.domain.models.Photo
import belrevia.core.utils.presentation.common.DebouncingOnClickListener
import belrevia.core.utils.presentation.common.composables.ImageUrlWithProgress
import date123.me.dating.app.R

class ParallaxImagePagerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr) {
    interface OnEventItemView {
        fun onItemClicked(position: Int)
    }

    private val composeView: ComposeView
    private var listener: OnEventItemView? = null
    private var position: Int = 0

    init {
        View.inflate(context, R.layout.view_parallax_image_pager_item, this)
        composeView = findViewById(R.id.compose_view)
    }

    /**
     * When the URL is null, neither the content nor the click handler is touched, so anything set
     * by an earlier bind stays in place.
     */
    fun bind(photo: Photo?, gender: Int, position: Int, listener: OnEventItemView?) {
        this.listener = listener
        this.position = position
        val url = photo?.photo

        if (url != null) {
            composeView.setContent {
                ImageUrlWithProgress(
                    url = url,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // The handler captures this call's listener and position parameters rather than
            // reading the fields, so a click reports the values from the bind that installed it.
            composeView.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View?) {
                    listener?.onItemClicked(position)
                }
            })
        }
    }
}
