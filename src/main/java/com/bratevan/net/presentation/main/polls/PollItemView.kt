/*
 * Shows one poll as a list row, with a photo loaded through Coil and a title. The layout is
 * inflated once at construction and its two child views are cached, then bind fills them each time
 * an item is shown.
 */
package com.bratevan.net.presentation.main.polls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import belrevia.core.utils.rest.models.memberpolls.PollData
import date123.me.dating.app.R

class PollItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val photoView: AppCompatImageView
    private val titleView: TextView

    init {
        View.inflate(context, R.layout.view_item_poll, this)
        photoView = findViewById(R.id.poll_photo_image)
        titleView = findViewById(R.id.title_poll_text)
        // A view built in code without a parent has no layout params, so these make the row span
        // the full width and take the height of its content.
        initLayoutParams()
    }

    private fun initLayoutParams() {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(pollData: PollData) {
        val loader: ImageLoader = Coil.imageLoader(photoView.context)
        val builder = ImageRequest.Builder(photoView.context)
            .data(pollData.pollPhoto)
            .target(photoView)
        builder.placeholder(R.drawable.polls_list_item_image_placeholder)
        // The request runs asynchronously, and the placeholder stays visible until the photo
        // arrives.
        loader.enqueue(builder.build())
        titleView.text = pollData.pollTitle
    }
}
