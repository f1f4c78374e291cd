// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves at a usable version: a host that is not rebuilt. No ad ever fills and nothing is shown.
package com.google.android.gms.ads

/** Events of a shown full-screen ad; a subclass overrides the events it wants. */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() = Unit

    open fun onAdFailedToShowFullScreenContent(adError: AdError) = Unit

    open fun onAdDismissedFullScreenContent() = Unit

    open fun onAdClicked() = Unit

    open fun onAdImpression() = Unit
}
