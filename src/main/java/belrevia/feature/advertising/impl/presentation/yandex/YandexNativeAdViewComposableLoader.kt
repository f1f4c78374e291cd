/*
 * Loads a Yandex native ad for one placement and exposes a Compose state holding the template view
 * that displays it. Construction picks the template size from the placement, builds the loader
 * with its listener, and requests an ad right away. On success the ad is stored and bound into the
 * view through reset. On failure the view is bound with null and another request is scheduled
 * after a growing delay. loadedAd and currentDelayMillis are shared between the listener callbacks
 * and the public methods.
 */
package belrevia.feature.advertising.impl.presentation.yandex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.NativeAdViewComposableLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class YandexNativeAdViewComposableLoader(
    private val adUnitId: String,
    private val placement: Placement,
    private val baseActivity: BelreviaActivityBase,
) : NativeAdViewComposableLoader() {

    /**
     * Written only by the load listener: null until the first success and again after any failure.
     * isReady reports exactly this.
     */
    private var loadedAd: NativeAd? = null

    private val viewState: MutableState<YandexBaseTemplateView> =
        mutableStateOf(
            when (placement) {
                Placement.Contacts,
                Placement.Guests,
                Placement.Likes,
                -> YandexSmallTemplateView(baseActivity)

                Placement.ProfileBottom -> YandexLargeTemplateView(baseActivity)
                Placement.ProfileTop -> YandexMediumTemplateView(baseActivity)
                Placement.Sympathy -> YandexLargeTemplateView(baseActivity)
            }
        )

    override fun getState(): MutableState<YandexBaseTemplateView> =
        viewState

    /**
     * Kotlin runs property initialisers and init blocks in textual order. This line must stay
     * above init, or loadAd would find adLoader still null.
     */
    private val adLoader = createNativeAdLoader(baseActivity)

    init {
        loadAd()
    }

    private fun createNativeAdLoader(baseActivity: BelreviaActivityBase): NativeAdLoader {
        return NativeAdLoader(baseActivity).apply {
            setNativeAdLoadListener(
                object : NativeAdLoadListener {
                    override fun onAdLoaded(nativeAd: NativeAd) {
                        // A success puts the retry delay back at its starting value, so the next
                        // run of failures begins with the short delay.
                        currentDelayMillis = initialDelayMillis
                        loadedAd = nativeAd
                        reset()
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {
                        // Passing null to the view's bindNativeAd stops it from showing a stale ad
                        // after a failure.
                        loadedAd = null
                        reset()

                        // Retry after the current delay, growing it by the backoff factor up to the maximum
                        baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                            delay(currentDelayMillis)
                            // Each failure grows the delay by backoffFactor, capped at
                            // maxDelayMillis. For example, with a delay of 1000, a factor of 2 and
                            // a cap of 5000, the waits run 1000, 2000, 4000, then 5000 from there
                            // on.
                            currentDelayMillis = (currentDelayMillis * backoffFactor).toLong().coerceAtMost(maxDelayMillis)

                            // The delay runs on IO, but the new request is issued from the main
                            // dispatcher.
                            withContext(Dispatchers.Main) {
                                loadAd()
                            }
                        }
                    }
                }
            )
        }
    }

    override fun load(): Unit = adLoader.cancelLoading()

    override fun isReady(): Boolean = loadedAd != null

    override fun reset() {
        viewState.value.bindNativeAd(loadedAd)
    }

    fun loadAd() {
        adLoader.loadAd(NativeAdRequestConfiguration.Builder(adUnitId).build())
    }
}
