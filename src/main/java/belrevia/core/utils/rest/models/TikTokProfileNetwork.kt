/*
 * Gson model of a TikTok profile reply; each field accepts either of two JSON keys.
 */
package belrevia.core.utils.rest.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TikTokProfileNetwork : StatusResponseNetwork() {
    // TikTok user's ID
    @SerializedName(value = "tiktok_id", alternate = ["user_id"])
    @Expose
    var userId: String? = null
        /**
         * The private setter leaves Gson, which writes fields directly, as the only writer; keys
         * that are absent stay null.
         */
        private set

    // TikTok user's display name
    @SerializedName(value = "tiktok_name", alternate = ["name"])
    @Expose
    var name: String? = null
        private set

    // TikTok user's picture
    @SerializedName(value = "tiktok_avatar", alternate = ["avatar_url"])
    @Expose
    var avatarUrl: String? = null
        private set
}
