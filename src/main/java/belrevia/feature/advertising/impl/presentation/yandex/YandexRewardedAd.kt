/*
 * Wraps a Yandex rewarded ad for one ad unit and reports each stage to onChangeStatus, tagged with
 * currentKey. Construction builds the loader and starts the first request. isRequested stops a
 * second request from starting while one is in flight. showWithDismissAction shows the loaded ad
 * if there is one, records through isRewarded whether a reward arrived, and on dismissal clears
 * the ad and requests the next one. show instead detaches both listeners and drops the loader,
 * after which requestAd no longer loads anything.
 */
package belrevia.feature.advertising.impl.presentation.yandex

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.impl.presentation.BaseRewardedAd

internal class YandexRewardedAd(
    protected val activity: BelreviaActivityBase,
    private val unitId: String,
    private val onChangeStatus: BaseRewardedAd.OnChangeStatus,
): BaseRewardedAd(activity) {

    private var rewardedAd: RewardedAd? = null
    private var rewardedAdLoader: RewardedAdLoader? = null
    /**
     * Set when a request starts and cleared by either load callback, so at most one load is
     * pending.
     */
    private var isRequested: Boolean = false
    /**
     * Set by onRewarded and read and cleared in onAdDismissed. This lets the dismissal pick its
     * status from whether a reward came in.
     */
    private var isRewarded: Boolean = false

    init {
        rewardedAdLoader = RewardedAdLoader(activity).apply {
            setAdLoadListener(
                object : RewardedAdLoadListener {
                    override fun onAdLoaded(rewarded: RewardedAd) {
                        this@YandexRewardedAd.rewardedAd = rewarded
                        isRequested = false
                        // A finished load is reported as onLoading, and the ad is kept for the
                        // next showWithDismissAction.
                        onChangeStatus.onLoading(currentKey)
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {
                        isRequested = false
                        onChangeStatus.onFailedLoad(currentKey, "${error.code}", error.description)
                    }
                },
            )
        }

        requestAd()
    }

    private fun requestAd() {
        if (isRequested) return
        isRequested = true

        // onWatching is reported before the loader call, and only for requests that pass the guard
        // above.
        onChangeStatus.onWatching(currentKey)
        val adRequestConfiguration = AdRequestConfiguration.Builder(unitId).build()
        // The safe call makes this do nothing once show has set the loader to null.
        rewardedAdLoader?.loadAd(adRequestConfiguration)
    }

    override fun show() {
        // Reports onRewardGranted without displaying an ad, then drops the ad and loader so no
        // later callback fires.
        onChangeStatus.onRewardGranted(currentKey)

        rewardedAd?.setAdEventListener(null)
        rewardedAd = null

        rewardedAdLoader?.setAdLoadListener(null)
        rewardedAdLoader = null
    }

    override fun showWithDismissAction(dismissAction: (() -> Unit)?) {
        if (rewardedAd != null) {
            rewardedAd?.setAdEventListener(
                object : RewardedAdEventListener {
                    override fun onAdShown() {
                        onChangeStatus.onWatched(currentKey)
                    }

                    override fun onAdFailedToShow(adError: AdError) {
                        onChangeStatus.onFailedLoad(
                            currentKey,
                            "",
                            adError.description,
                        )
                    }

                    override fun onAdDismissed() {
                        // After a reward the status becomes onIdle and the flag is cleared for the
                        // next show. A close without a reward reports onReady.
                        if (isRewarded) {
                            isRewarded = false
                            onChangeStatus.onIdle(currentKey)
                        } else {
                            onChangeStatus.onReady(currentKey)
                        }

                        dismissAction?.invoke()

                        // The shown ad is dropped and a fresh request starts, so the next call has
                        // a new ad to show.
                        this@YandexRewardedAd.rewardedAd?.setAdEventListener(null)
                        this@YandexRewardedAd.rewardedAd = null
                        requestAd()
                    }

                    override fun onAdClicked() {}

                    override fun onAdImpression(impressionData: ImpressionData?) {}

                    override fun onRewarded(reward: Reward) {
                        // A reward is reported as onDismissed. The flag it sets decides the status
                        // sent when the ad later closes.
                        onChangeStatus.onDismissed(currentKey)
                        isRewarded = true
                    }
                },
            )
            rewardedAd?.show(activity)
        } else {
            // With no ad loaded, the caller still gets onReady and its dismissAction. A new
            // request is started unless one is already pending.
            onChangeStatus.onReady(currentKey)
            dismissAction?.invoke()
            requestAd()
        }
    }
}
