/*
 * Holds one nullable Player and pushes each new one to every listener.
 */
package com.yandex.mobile.ads.impl

import com.google.android.exoplayer2.Player

internal class o00 {

    private val a: MutableSet<l91> = mutableSetOf()

    private var b: Player? = null

    fun a(): Player? = b

    fun a(value: Player?) {
        b = value
        // Every listener must also be an r71, or this cast throws.
        a.forEach { (it as r71).a(value) }
    }

    fun b(): Boolean = b != null

    fun a(listener: l91) {
        a.add(listener)
    }
}
