/*
 * Defines an interstitial ad, shown plainly or with a callback run on hide.
 */
package belrevia.feature.advertising.impl.presentation

abstract class BaseInterstitialAd {
    abstract fun show()
    abstract fun showWithHiddenAction(onHiddenAction: () -> Unit)
}
