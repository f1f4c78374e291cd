package belrevia.core.network.impl.models

import belrevia.core.utils.domain.models.popups.models.PopupItemNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The next popup to show, if any, and the seconds to wait before asking again.
 */
class PopupDataNetwork : StatusResponseNetwork() {

    @SerializedName("popup")
    @Expose
    private var popup: PopupItemNetwork? = null

    @SerializedName("timer")
    @Expose
    private var timerSeconds: Int? = null

    fun popupItem(): PopupItemNetwork? = popup

    fun timer(): Int? = timerSeconds
}
