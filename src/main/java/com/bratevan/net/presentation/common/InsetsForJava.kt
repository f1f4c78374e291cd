/*
 * Lets a caller apply window insets to a view while knowing the view's padding and margins as they
 * were when the listener was set. setOnApplyInsets captures both, installs a listener that passes
 * them to the caller's block on every insets dispatch, and then requests insets, waiting for
 * attachment if the view is not yet in a window.
 */
package com.bratevan.net.presentation.common

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetsForJava {
    companion object {
        /**
         * Views without margin layout params count as having zero margins.
         */
        private fun View.marginsOf(): Rect = (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            Rect(it.marginStart, it.topMargin, it.marginEnd, it.bottomMargin)
        } ?: Rect(0, 0, 0, 0)

        private fun View.paddingsOf(): Rect = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

        private fun View.requestApplyInsetsWhenAttached() {
            if (isAttachedToWindow) {
                requestApplyInsets()
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself, so insets are requested once, on the first
                        // attach.
                        v.removeOnAttachStateChangeListener(this)
                        v.requestApplyInsets()
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        }
        fun setOnApplyInsets(view: View, block: (view: View, insets: WindowInsetsCompat, initialPadding: Rect, initialMargin: Rect) -> WindowInsetsCompat) {
            val initialPadding = view.paddingsOf()
            val initialMargin  = view.marginsOf()

            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                block(v, insets, initialPadding, initialMargin)
            }

            view.requestApplyInsetsWhenAttached()
        }
    }
}
