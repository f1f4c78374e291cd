/*
 * Gson fills photoId from photo_id and photo from its own key, on top of the StatusResponseNetwork
 * fields; both stay null when absent.
 */
package belrevia.core.network.api.upload_photos.models

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The photo imported from a social network.
 */
class AddUrlPhotoNetwork : StatusResponseNetwork() {

    @SerializedName("photo_id")
    @Expose
    var photoId: Int? = null

    @SerializedName("photo")
    @Expose
    var photo: String? = null
}
