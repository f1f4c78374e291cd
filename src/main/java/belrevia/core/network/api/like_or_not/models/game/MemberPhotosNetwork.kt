/*
 * Models a status response whose "user" object wraps a "photos" array of Photo, with Gson reading
 * each level into private fields.
 */
package belrevia.core.network.api.like_or_not.models.game

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import belrevia.core.utils.domain.models.Photo
import belrevia.core.utils.rest.models.StatusResponseNetwork

class MemberPhotosNetwork : StatusResponseNetwork() {

    @Expose
    @SerializedName("user")
    private val data: WrapperPhotos? = null

    class WrapperPhotos {
        @Expose
        @SerializedName("photos")
        private val photos: ArrayList<Photo>? = null
    }

}
