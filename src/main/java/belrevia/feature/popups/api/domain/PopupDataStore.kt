/*
 * Holds up to three candidate popups, one per source, and which source is active. Setting a popup
 * starts a preloading service for its video URL, and setDisposition then copies the matching slot
 * into the current popup, so a slot changed later does not update the current popup until
 * setDisposition runs again.
 */
package belrevia.feature.popups.api.domain

import android.content.Context
import android.content.Intent
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.impl.ExoplayerPreLoadingService
import javax.inject.Inject

@PerFeature
class PopupDataStore @Inject constructor(
    private val context: Context
) {
    sealed class PopupDisposition {
        object FromMarketing : PopupDisposition()
        object FromOnBoarding : PopupDisposition()
        object FromProfile : PopupDisposition()
    }

    fun getDisposition() = disposition
    fun getMarketingPopup() = marketingPopup
    fun getCurrentPopup() = currentPopup

    private var disposition: PopupDisposition? = null

    private var onBoardingPopup: PopupItem? = null
    private var profilePopup: PopupItem? = null
    private var marketingPopup: PopupItem? = null

    private var currentPopup: PopupItem? = null

    fun hasMarketingPopup() = marketingPopup != null
    fun hasOnBoardingPopup() = onBoardingPopup != null
    fun hasProfilePopup() = profilePopup != null

    fun setDisposition(popupDisposition: PopupDisposition) {
        // Example: setProfilePopup(a) then setDisposition(FromProfile) makes the current popup a;
        // a following setProfilePopup(b) leaves it at a.
        currentPopup = when (popupDisposition) {
            PopupDisposition.FromOnBoarding -> onBoardingPopup
            PopupDisposition.FromProfile -> profilePopup
            PopupDisposition.FromMarketing -> marketingPopup
        }

        disposition = popupDisposition
    }

    fun setMarketingPopup(popupItem: PopupItem?) {
        marketingPopup = popupItem
        val url = popupItem?.extra?.videoData?.videoUrl
        preloadVideo(url)
    }

    fun setOnBoardingPopup(popupItem: PopupItem?) {
        onBoardingPopup = popupItem
        val url = popupItem?.extra?.videoData?.videoUrl
        preloadVideo(url)
    }

    fun setProfilePopup(popupItem: PopupItem?) {
        profilePopup = popupItem
        val url = popupItem?.extra?.videoData?.videoUrl
        preloadVideo(url)
    }

    /**
     * Only a non-null URL starts the service, sent under the videoUrl extra; a null popup, or one
     * with no extra, video data or URL, only updates its slot.
     */
    private fun preloadVideo(url: String?) {
        url?.let {
            val serviceIntent = Intent(context, ExoplayerPreLoadingService::class.java)
            serviceIntent.putExtra("videoUrl", url)
            context.startService(serviceIntent)
        }
    }
}
