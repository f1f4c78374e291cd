/*
 * Gson model of the ad configuration answer: the status envelope from StatusResponseNetwork plus a
 * nullable AdGroupNetwork for each place.
 */
package belrevia.core.network.api.domain.models.advertising

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The common ad configuration: one ad group per place in the app, absent when the place shows none.
 */
class CommonAdConfigNetwork : StatusResponseNetwork() {
    /**
     * Kept as a Long so a timestamp-sized number fits without overflow.
     */
    @SerializedName("next_update_time")
    @Expose
    var nextUpdateTime: Long? = null
    /**
     * Keys are matched exactly, so a place the server adds is ignored until a field for it exists
     * here.
     */
    @SerializedName("like_or_not")
    @Expose
    var likeOrNot: AdGroupNetwork? = null
    @SerializedName("search_list")
    @Expose
    var searchList: AdGroupNetwork? = null
    @SerializedName("transition_from_search")
    @Expose
    var transitionFromSearch: AdGroupNetwork? = null
    @SerializedName("profile_top")
    @Expose
    var profileTop: AdGroupNetwork? = null
    @SerializedName("profile_bottom")
    @Expose
    var profileBottom: AdGroupNetwork? = null
    @SerializedName("contact_list")
    @Expose
    var contactList: AdGroupNetwork? = null
    @SerializedName("guest_list")
    @Expose
    var guestList: AdGroupNetwork? = null
    @SerializedName("liked_me_list")
    @Expose
    var likedMeList: AdGroupNetwork? = null
    @SerializedName("open_app")
    @Expose
    var openApp: AdGroupNetwork? = null
}
