/*
 * Loads native ads for one unit id and binds each result into a TemplateView held in Compose
 * state, where composables read it through getState. The AdLoader is built once in init, and the
 * first request fires immediately. A delivered ad is stored in nativeAd and pushed into the view
 * through reset. A failed load clears the ad, rebinds the view with null and schedules another
 * requestAd after a backoff delay. A later successful load sets that delay back to its initial
 * value. isReady reports whether an ad is currently held.
 */
package belrevia.feature.advertising.impl.presentation.google

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.NativeAdViewComposableLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GoogleNativeAdViewComposableLoader(
    adUnitId: String,
    placement: Placement,
    baseActivity: BelreviaActivityBase,
) : NativeAdViewComposableLoader() {

    var nativeAd: NativeAd? = null

    private val state: MutableState<TemplateView>

    private val adLoader: AdLoader

    init {
        // The view is created from the activity's base context and the placement before any ad
        // exists, so the state has a value from the start.
        state = mutableStateOf(TemplateView.create(baseActivity.baseContext, placement))

        adLoader = AdLoader.Builder(baseActivity, adUnitId)
            .forNativeAd { nativeAd ->
                this.nativeAd = nativeAd
                reset()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    nativeAd = null
                    reset()
                    // Retry after the current delay, growing it by the backoff factor up to the maximum
                    baseActivity.lifecycleScope.launch(Dispatchers.IO) {
                        delay(currentDelayMillis)
                        // For example, with a current delay of 1000 ms and a factor of 2.0, the
                        // next failure waits 2000 ms, then 4000 ms, and so on until the delay is
                        // capped at maxDelayMillis.
                        currentDelayMillis = (currentDelayMillis * backoffFactor).toLong()
                            .coerceAtMost(maxDelayMillis)
                        // The wait runs on the IO dispatcher, so requestAd is switched back to the
                        // main thread. The coroutine belongs to the activity's lifecycleScope, so
                        // a pending retry is cancelled along with it.
                        withContext(Dispatchers.Main) {
                            requestAd()
                        }
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Each successful load resets the backoff, so the next failure waits only the
                    // initial delay again.
                    currentDelayMillis = initialDelayMillis
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        requestAd()
    }

    override fun load() {
        nativeAd?.destroy()
    }

    override fun getState(): MutableState<TemplateView> = state

    override fun isReady(): Boolean = nativeAd != null

    override fun reset() {
        // Binds whatever nativeAd holds at that moment, including null after a failed load.
        state.value.bindNativeAd(nativeAd)
    }

    fun requestAd() {
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
