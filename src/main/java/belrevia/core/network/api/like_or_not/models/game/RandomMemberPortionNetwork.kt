/*
 * Models a status response carrying a "members" array, each element parsed into a
 * GameOfSympathyMemberNetwork; the list stays null when the key is absent.
 */
package belrevia.core.network.api.like_or_not.models.game

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class RandomMemberPortionNetwork : StatusResponseNetwork() {

    @SerializedName("members")
    @Expose
    val members: List<GameOfSympathyMemberNetwork>? = null
}
