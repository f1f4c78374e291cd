package belrevia.core.utils.rest.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoogleProfileNetwork : StatusResponseNetwork() {
    // Google user's email
    @SerializedName("google_email")
    @Expose
    var email: String? = null
        /**
         * Setters are private: Gson fills these fields by reflection, so values come only from the
         * parsed response.
         */
        private set

    // Google user's ID
    @SerializedName("google_id")
    @Expose
    var userId: String? = null
        private set

    // Google user's first name
    @SerializedName("google_first_name")
    @Expose
    var name: String? = null
        private set

    // Google user's picture
    @SerializedName("google_picture")
    @Expose
    var avatarUrl: String? = null
        private set

    // Google user's gender
    @SerializedName("google_gender")
    @Expose
    var gender: String? = null
        private set

    // Google user's birthday
    @SerializedName("google_birthday")
    @Expose
    var birthday: String? = null
        private set

    /**
     * The empty companion lets extension functions be called on the class name.
     */
    companion object
}
