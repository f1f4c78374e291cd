package belrevia.core.utils.presentation.common

import android.content.Context
import android.util.TypedValue
import belrevia.core.utils.getActivity
import kotlin.math.roundToInt

/**
 * Screen and bar sizes in pixels.
 */
object ViewHelper {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * The theme's action bar height, or 0 when the theme sets none.
     */
    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            0
        }
    }

    /**
     * The system status bar height resource, or 0 when the platform has none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The top inset measured by a BelreviaActivityBase when there is one, else the status bar
     * resource.
     */
    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        val activity = context.getActivity()
        return if (activity is BelreviaActivityBase && activity.getInsetTop() > 0) {
            activity.getInsetTop()
        } else {
            getStatusBarHeight(context)
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())
}
