package belrevia.core.utils.domain.models

import android.net.Uri
import org.parceler.Parcel

/**
 * One cell of the own photos grid: a photo, or an upload in progress, or an error, or a
 * placeholder. viewType says which.
 */
@Parcel
class MyPhotoItemModel {
    @JvmField
    var isDeleting: Boolean = false

    @JvmField
    var viewType: MyPhotoItemType? = null

    @JvmField
    var photo: Photo? = null

    @JvmField
    var progress: Float = 0F

    @JvmField
    var tag: String? = null

    @JvmField
    var message: String? = null

    @JvmField
    var uri: Uri? = null

    @JvmField
    var isLocal: Boolean = false

    enum class MyPhotoItemType {
        VIEW_TYPE_ADD_PHOTO, VIEW_TYPE_PHOTO, VIEW_TYPE_PHOTO_PROGRESS, VIEW_TYPE_PHOTO_WAIT, VIEW_TYPE_ERROR, VIEW_TYPE_DOT
    }
}
