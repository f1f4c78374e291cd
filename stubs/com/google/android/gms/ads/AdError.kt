// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves at a usable version: a host that is not rebuilt. No ad ever fills and nothing is shown.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
