/*
 * Wraps a Yandex Mobile Ads interstitial for one ad unit. Construction starts a load, and the load
 * listener stores the ad once it is ready. A show call displays the stored ad. After the ad is
 * dismissed or fails to show, it is cleared and a new load begins. destroy detaches both listeners
 * and drops the loader, after which later loads do nothing.
 */
package belrevia.feature.advertising.impl.presentation.yandex

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.impl.presentation.BaseInterstitialAd

@StabilityInferred(parameters = 0)
class YandexInterstitialAd(private val activity: BelreviaActivityBase, private val unitId: String) : BaseInterstitialAd() {

    private var interstitialAd: InterstitialAd? = null
    /**
     * The loader is built in the property initializer, so its listener is attached before init
     * calls loadAd. Kotlin runs property initializers and init blocks in declaration order.
     */
    private var adLoader: InterstitialAdLoader? = InterstitialAdLoader(activity).apply {
        setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.e("YandexInterstitialAd", "onAdLoaded")
                this@YandexInterstitialAd.interstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                // Обработка ошибки при загрузке рекламы
                Log.e("YandexInterstitialAd", "error ${error.description}")
            }
        })
    }

    init {
        loadAd()
    }

    /**
     * Builds a fresh request for unitId on each call. Once destroy has set adLoader to null, the
     * safe call makes this do nothing.
     */
    private fun loadAd() {
        val adConfig = AdRequestConfiguration.Builder(unitId).build()
        adLoader?.loadAd(adConfig)
    }

    fun destroy() {
        adLoader?.setAdLoadListener(null)
        adLoader = null
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null
    }

    override fun show() = showWithHiddenAction {}

    /**
     * If no ad has loaded yet, the callback runs at once and another load is requested. Callers
     * can therefore count on onHiddenAction running whether or not an ad actually appears, and a
     * later call may find an ad ready.
     */
    override fun showWithHiddenAction(onHiddenAction: () -> Unit) {
        if (interstitialAd != null) {
            interstitialAd?.setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() {}
                override fun onAdDismissed() {
                    onHiddenAction()
                    interstitialAd?.setAdEventListener(null)
                    interstitialAd = null
                    loadAd()
                }
                override fun onAdFailedToShow(adError: AdError) {
                    onHiddenAction()
                    interstitialAd?.setAdEventListener(null)
                    interstitialAd = null
                    loadAd()
                }
                override fun onAdClicked() {}
                override fun onAdImpression(impressionData: ImpressionData?) {}
            })
            interstitialAd?.show(activity)
        } else {
            onHiddenAction()
            loadAd()
        }
    }
}
