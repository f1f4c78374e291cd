/*
 * Keeps one rewarded ad loaded for a unit id and reports each stage to onChangeStatus, tagged with
 * currentKey. Loading starts in init and is guarded by the loading flag, so overlapping requests
 * are dropped. When an ad arrives, a content callback is attached that clears the ad and loads the
 * next one after a dismissal or a failed show. showWithDismissAction shows the ad and, in its
 * reward callback, notifies onDismissed, runs the caller's action and sets rewardEarned. The
 * dismissal callback later reads that flag to choose onIdle over onReady.
 */
package belrevia.feature.advertising.impl.presentation.google

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.impl.presentation.BaseRewardedAd

internal class GoogleRewardedAd(
    val activity: BelreviaActivityBase,
    private val unitId: String,
    private val onChangeStatus: BaseRewardedAd.OnChangeStatus,
) : BaseRewardedAd(activity) {

    var rewardedAd: RewardedAd? = null

    var loading = false
    var rewardEarned = false

    init {
        loadRewardedAd()
    }

    private fun loadRewardedAd() {
        // Returns early while a load is in flight, so reloads triggered by dismissal or by
        // showWithDismissAction cannot start a second request.
        if (loading) return
        loading = true

        onChangeStatus.onWatching(currentKey)
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, unitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad

                onChangeStatus.onLoading(currentKey)
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        // rewardEarned is only set by the reward callback in
                        // showWithDismissAction. Resetting it here means the next ad starts from
                        // false.
                        if (rewardEarned) {
                            rewardEarned = false
                            onChangeStatus.onIdle(currentKey)
                        } else{
                            onChangeStatus.onReady(currentKey)
                        }

                        rewardedAd = null
                        loadRewardedAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        rewardedAd = null
                        loadRewardedAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        onChangeStatus.onWatched(currentKey)
                    }

                    override fun onAdClicked() {

                    }

                    override fun onAdImpression() {

                    }
                }
                // The flag is cleared only after the content callback is attached, so a new load
                // cannot begin while the ad is half set up.
                loading = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // No retry is scheduled here; clearing the flag lets the next
                // showWithDismissAction call start a new load.
                loading = false
                onChangeStatus.onFailedLoad(currentKey, adError.code.toString(), adError.message)
            }
        })

    }

    override fun show() {
        onChangeStatus.onRewardGranted(currentKey)
        rewardedAd = null
    }

    override fun showWithDismissAction(dismissAction: (() -> Unit)?) {
        if (rewardedAd != null) {
            rewardedAd?.show(activity) {
                onChangeStatus.onDismissed(currentKey)
                dismissAction?.invoke()
                rewardEarned = true
            }
        } else {
            // With no ad loaded, the status is set to ready, the caller's action runs at once and
            // another load is attempted.
            onChangeStatus.onReady(currentKey)
            dismissAction?.invoke()
            loadRewardedAd()
        }
    }
}
