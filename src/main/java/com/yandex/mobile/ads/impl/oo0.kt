/*
 * Gathers the distinct mo0 results of d() across the items of nativeAd.b().
 */
package com.yandex.mobile.ads.impl

internal object oo0 {

    fun a(nativeAd: xu0): Set<mo0> {
        return nativeAd.b().map { it.d() }.filterIsInstance<mo0>().toSet()
    }
}
