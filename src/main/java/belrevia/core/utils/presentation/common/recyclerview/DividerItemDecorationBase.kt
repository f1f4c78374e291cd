/*
 * Draws list dividers in two passes that must agree. getItemOffsets reserves the line's height
 * below each qualifying child, and above the first one when beforeFirst is set. onDraw then paints
 * into that reserved gap. Both passes ask hasDividerBelow, so space and line always match, and
 * subclasses only choose the insets and the two flags.
 */
package belrevia.core.utils.presentation.common.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import belrevia.core.utils.R
import kotlin.math.max

/**
 * A one-pixel line under list items, drawn between [startInsetPx] and [endInsetPx] from the list
 * edges (start and end follow the layout direction). Unless [afterLast], the last item gets none;
 * with [beforeFirst] the first item also gets one above it.
 */
abstract class DividerItemDecorationBase(
    context: Context,
    private val startInsetPx: Int,
    private val endInsetPx: Int,
    private val beforeFirst: Boolean,
    private val afterLast: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Line thickness is the screen density truncated to whole pixels and never below 1: density
     * 2.75 gives 2, and 0.75 gives 1.
     */
    private val height = max(1, context.resources.displayMetrics.density.toInt())
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.core_utils_list_divider)
    }

    /**
     * NO_POSITION marks a view leaving the adapter, and it gets no line. With 5 items and
     * afterLast false, positions 0 to 3 qualify. Without an adapter the count is taken as 0, so
     * only afterLast lets a line through.
     */
    private fun hasDividerBelow(position: Int, parent: RecyclerView): Boolean =
        position != RecyclerView.NO_POSITION && (afterLast || position < (parent.adapter?.itemCount ?: 0) - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (hasDividerBelow(position, parent)) outRect.bottom = height
        if (beforeFirst && position == 0) outRect.top = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // In right-to-left layouts the start inset sits on the right. With width 1000, no padding,
        // start 48 and end 16, the line runs from 48 to 984 left-to-right and from 16 to 952
        // right-to-left.
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = parent.paddingLeft + if (rtl) endInsetPx else startInsetPx
        val right = parent.width - parent.paddingRight - if (rtl) startInsetPx else endInsetPx
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (hasDividerBelow(position, parent)) {
                // Adding translationY keeps the line attached to a row while the row animates.
                val top = child.bottom + child.translationY
                canvas.drawRect(left.toFloat(), top, right.toFloat(), top + height, paint)
            }
            if (beforeFirst && position == 0) {
                val bottom = child.top + child.translationY
                canvas.drawRect(left.toFloat(), bottom - height, right.toFloat(), bottom, paint)
            }
        }
    }
}
