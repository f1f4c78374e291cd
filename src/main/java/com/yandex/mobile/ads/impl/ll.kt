/*
 * Binds jl values of kind jl.a.TEXT to a TextView; a(view) blanks the text before calling the
 * superclass.
 */
package com.yandex.mobile.ads.impl

import android.widget.TextView

internal class ll(
    view: TextView,
) : e12<TextView, jl>(view) {
    override fun a(view: TextView) {
        view.text = ""
        super.a(view)
    }

    override fun b(view: TextView, value: jl) {
        if (jl.a.TEXT == value.b()) {
            view.text = value.a()
        }
    }

    /**
     * Kinds other than TEXT always count as matching.
     */
    override fun a(view: TextView, value: jl) = when (value.b()) {
        jl.a.TEXT -> view.text.toString() == value.a()
        else -> {
            true
        }
    }
}
