package belrevia.core.utils.presentation.common

import android.view.View

/**
 * A click listener that lets one click through per frame: clicks on any debounced view until the
 * next main-thread turn are dropped, so a double tap does not run [doClick] twice.
 */
abstract class DebouncingOnClickListener : View.OnClickListener {

    final override fun onClick(v: View) {
        if (enabled) {
            enabled = false
            v.post(ENABLE_AGAIN)
            doClick(v)
        }
    }

    abstract fun doClick(v: View?)

    private companion object {
        var enabled = true
        val ENABLE_AGAIN = Runnable { enabled = true }
    }
}
