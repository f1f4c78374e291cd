// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves at a usable version: a host that is not rebuilt. No ad ever fills and nothing is shown.
package com.google.android.gms.ads.initialization

/** The outcome of MobileAds.initialize; the stand-in has no adapters to report on. */
interface InitializationStatus
