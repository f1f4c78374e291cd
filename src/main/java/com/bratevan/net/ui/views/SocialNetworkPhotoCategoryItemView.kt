/*
 * A list item for a social network album that shows its name, its photo count and its cover image.
 * bindAlbum sets both texts directly and hands the cover URL to Coil's shared image loader, which
 * loads it into the image view.
 */
package com.bratevan.net.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.bratevan.net.mvp.models.facebook.albums.Album
import date123.me.dating.app.R

class SocialNetworkPhotoCategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This block runs before the property initializers below, so the layout is already inflated
     * when they call findViewById; moving them above it would make the lookups fail.
     */
    init {
        // Only views built in code get match-parent params; XML-inflated views keep their own
        // attributes.
        if (attrs == null) {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        View.inflate(context, R.layout.view_social_network_photo_category_item, this)
    }

    var categoryImageView: AppCompatImageView = findViewById(R.id.category_image_view)
    var categoryNameText: TextView = findViewById(R.id.category_name_text)
    var countItemsText: TextView = findViewById(R.id.count_items_text)

    fun bindAlbum(album: Album) {
        categoryNameText.text = album.name
        // The count is formatted into a string resource, so its wording comes from the resource.
        countItemsText.text = resources.getString(R.string.social_network_album_list_item_number_of_photos, album.photoCount)
        val imageView = categoryImageView
        // The request is queued and finishes later, so the cover appears after bindAlbum returns.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(album.coverPhotoUrl)
                .target(imageView)
                .build()
        )
    }
}
