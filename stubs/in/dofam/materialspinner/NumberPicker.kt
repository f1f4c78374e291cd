// Stand-in for the dofam materialspinner library (in.dofam.materialspinner), which no registry here
// serves: a vertical number wheel. It shows wheelItemCount rows, the middle one selected between two
// dividers; a drag moves the selection row by row (round the ends when the wheel wraps) and tells the
// listener of each change.
package `in`.dofam.materialspinner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max

class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnValueChangeListener {
        fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int)
    }

    private val density = resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val selectedTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint().apply { strokeWidth = 2 * density }

    private var current = 0
    private var displayedValues: Array<String>? = null
    private var wrapSelectorWheel = false
    private var wheelItemCount = 3
    private var fadingEdgeEnabled = false
    private var listener: OnValueChangeListener? = null
    private var scrollOffset = 0f
    private var lastTouchY = 0f

    var minValue = 0
        set(value) {
            field = value
            if (maxValue < value) maxValue = value
            current = current.coerceIn(minValue, maxValue)
            relayout()
        }

    var maxValue = 0
        set(value) {
            field = max(value, minValue)
            current = current.coerceIn(minValue, maxValue)
            relayout()
        }

    init {
        setTextSize(16 * density)
        setSelectedTextSize(16 * density)
        setTextColor(Color.GRAY)
        setSelectedTextColor(Color.BLACK)
        setDividerColor(Color.BLACK)
    }

    fun setValue(value: Int) {
        current = value.coerceIn(minValue, maxValue)
        invalidate()
    }

    fun setDisplayedValues(values: Array<String>?) {
        displayedValues = values
        relayout()
    }

    fun setWrapSelectorWheel(wrap: Boolean) {
        wrapSelectorWheel = wrap
        invalidate()
    }

    fun setWheelItemCount(count: Int) {
        wheelItemCount = max(1, count or 1)
        relayout()
    }

    fun setDividerColor(color: Int) {
        dividerPaint.color = color
        invalidate()
    }

    fun setFadingEdgeEnabled(enabled: Boolean) {
        fadingEdgeEnabled = enabled
        invalidate()
    }

    fun setTextSize(size: Float) {
        textPaint.textSize = size
        relayout()
    }

    fun setSelectedTextSize(size: Float) {
        selectedTextPaint.textSize = size
        relayout()
    }

    fun setTypeface(typeface: Typeface?) {
        textPaint.typeface = typeface
        selectedTextPaint.typeface = typeface
        relayout()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextPaint.color = color
        invalidate()
    }

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        this.listener = listener
    }

    private val itemHeight: Float
        get() = max(textPaint.textSize, selectedTextPaint.textSize) * 1.8f

    private fun relayout() {
        requestLayout()
        invalidate()
    }

    private fun label(value: Int): String = displayedValues?.getOrNull(value - minValue) ?: value.toString()

    /** The value [steps] rows away from the selected one, or null past an end of a wheel that does not wrap. */
    private fun valueAt(steps: Int): Int? {
        val target = current + steps
        if (target in minValue..maxValue) return target
        if (!wrapSelectorWheel) return null
        val count = maxValue - minValue + 1
        return minValue + Math.floorMod(target - minValue, count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widest = (minValue..maxValue).maxOfOrNull { selectedTextPaint.measureText(label(it)) } ?: 0f
        val wantedWidth = (widest + 2 * itemHeight).toInt() + paddingLeft + paddingRight
        val wantedHeight = (itemHeight * wheelItemCount).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(max(wantedWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(max(wantedHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val half = wheelItemCount / 2
        for (row in -half - 1..half + 1) {
            val value = valueAt(row) ?: continue
            val rowCenter = cy + row * itemHeight + scrollOffset
            val distance = abs(rowCenter - cy) / itemHeight
            if (distance > half + 0.5f) continue
            val paint = if (row == 0) selectedTextPaint else textPaint
            val alpha = paint.alpha
            if (fadingEdgeEnabled) paint.alpha = (alpha * (1f - distance / (half + 1))).toInt()
            canvas.drawText(label(value), cx, rowCenter - (paint.ascent() + paint.descent()) / 2, paint)
            paint.alpha = alpha
        }
        canvas.drawLine(paddingLeft.toFloat(), cy - itemHeight / 2, (width - paddingRight).toFloat(), cy - itemHeight / 2, dividerPaint)
        canvas.drawLine(paddingLeft.toFloat(), cy + itemHeight / 2, (width - paddingRight).toFloat(), cy + itemHeight / 2, dividerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                scrollOffset += event.y - lastTouchY
                lastTouchY = event.y
                // Dragging down by half a row brings the previous value to the middle, up the next.
                while (scrollOffset > itemHeight / 2 && select(-1)) scrollOffset -= itemHeight
                while (scrollOffset < -itemHeight / 2 && select(1)) scrollOffset += itemHeight
                if (valueAt(-1) == null) scrollOffset = scrollOffset.coerceAtMost(0f)
                if (valueAt(1) == null) scrollOffset = scrollOffset.coerceAtLeast(0f)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollOffset = 0f
                invalidate()
            }
        }
        return true
    }

    private fun select(steps: Int): Boolean {
        val newValue = valueAt(steps) ?: return false
        val oldValue = current
        current = newValue
        listener?.onValueChange(this, oldValue, newValue)
        return true
    }
}
