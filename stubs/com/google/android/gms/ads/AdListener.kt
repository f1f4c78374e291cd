// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves at a usable version: a host that is not rebuilt. No ad ever fills and nothing is shown.
package com.google.android.gms.ads

/** Load events of an [AdLoader]; a subclass overrides the events it wants. */
abstract class AdListener {
    open fun onAdLoaded() = Unit

    open fun onAdFailedToLoad(adError: LoadAdError) = Unit
}
