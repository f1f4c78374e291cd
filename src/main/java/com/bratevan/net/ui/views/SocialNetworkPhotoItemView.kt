package com.bratevan.net.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.bratevan.net.mvp.events.AddSocialNetworkPhotoSelectEvent
import com.bratevan.net.mvp.models.facebook.photos.Photo
import date123.me.dating.app.R
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import java.util.WeakHashMap

/**
 * A photo of a social network album. A tap selects or unselects it; the choice is posted for the
 * add-photos screen, which keeps the selection.
 */
class SocialNetworkPhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        if (attrs == null) {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        View.inflate(context, R.layout.view_social_network_photo_item, this)
    }

    private val photoImageView: AppCompatImageView = findViewById(R.id.photo_image)
    private val selectedOverlay: View = findViewById(R.id.overlay_selected)
    private var photo: Photo? = null

    init {
        setOnClickListener { toggleSelection() }
    }

    fun bindPhoto(photo: Photo) {
        selectedOverlay.visibility = if (photo in selectedPhotos) View.VISIBLE else View.GONE
        this.photo = photo
        Coil.imageLoader(photoImageView.context).enqueue(
            ImageRequest.Builder(photoImageView.context)
                .data(photo.url)
                .target(photoImageView)
                .build()
        )
    }

    private fun toggleSelection() {
        val current = photo ?: return
        val selected = selectedOverlay.visibility != View.VISIBLE
        selectedOverlay.visibility = if (selected) View.VISIBLE else View.GONE
        if (selected) selectedPhotos.add(current) else selectedPhotos.remove(current)
        EventBus.getDefault().post(
            AddSocialNetworkPhotoSelectEvent(
                current,
                if (selected) AddSocialNetworkPhotoSelectEvent.SelectionState.SELECTED
                else AddSocialNetworkPhotoSelectEvent.SelectionState.UNSELECTED
            )
        )
    }

    private companion object {
        // The photos selected by a tap and not unselected, as the screen keeps them, so that a row
        // reused for one shows it selected. Weak, so the photos of a closed screen go with it.
        val selectedPhotos: MutableSet<Photo> = Collections.newSetFromMap(WeakHashMap())
    }
}
