/*
 * Draws a horizontal track with two round thumbs over the whole numbers 18 to 80. valueToX and
 * xToValue convert between values and positions along the track, which runs from one thumb radius
 * inside each edge. Every change to the range goes through clamp, and onDraw repaints from
 * selectedMin and selectedMax. The setters change the range without calling the listener.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import date123.me.dating.app.R;

/**
 * A slider with two thumbs that picks a whole-number range, such as the age range searched for.
 * The listener hears the new range when a thumb is let go.
 */
public class RangeSeekBar<T extends Number> extends View {

    public static final int ABSOLUTE_MIN = 18;
    public static final int ABSOLUTE_MAX = 80;

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    /**
     * selectedMin <= selectedMax always holds, since each write clamps one bound against the
     * other.
     */
    private int selectedMin = ABSOLUTE_MIN;
    private int selectedMax = ABSOLUTE_MAX;
    /**
     * 0 when no drag is under way, 1 while the min thumb is dragged, 2 while the max thumb is.
     */
    private int draggedThumb;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_divider));
        linePaint.setStrokeWidth(2 * density);
        rangePaint.setColor(ContextCompat.getColor(context, R.color.button_colorPrimary));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.button_colorPrimary));
    }

    /**
     * Order matters when both bounds move: with the range 20 to 25, setting min to 30 first gives
     * 25, because max is still 25.
     */
    public void setSelectedMinValue(T value) {
        selectedMin = clamp(value.intValue(), ABSOLUTE_MIN, selectedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = clamp(value.intValue(), selectedMin, ABSOLUTE_MAX);
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private float valueToX(int value) {
        // With a width of 548 px and a 24 px radius the track is 500 px, so 18 maps to 24, 80 to
        // 524, and 49 to 24 + 500 × 31 / 62 = 274.
        float width = getWidth() - 2 * thumbRadius;
        return thumbRadius + width * (value - ABSOLUTE_MIN) / (float) (ABSOLUTE_MAX - ABSOLUTE_MIN);
    }

    private int xToValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // Before layout the width is 0, and a touch maps to the minimum instead of dividing by it.
        if (width <= 0) return ABSOLUTE_MIN;
        // Inverse of valueToX with rounding: x 274 gives 49 again, and x 0 gives about 15, which
        // moveThumb clamps to 18.
        return Math.round(ABSOLUTE_MIN + (x - thumbRadius) / width * (ABSOLUTE_MAX - ABSOLUTE_MIN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, linePaint);
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawLine(minX, y, maxX, y, rangePaint);
        canvas.drawCircle(minX, y, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int value = xToValue(event.getX());
        switch (event.getActionMasked()) {
            // With both thumbs at 40, a tap at 45 is equally near both but lies above the max, so
            // thumb 2 takes it; a tap at 35 takes thumb 1.
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is dragged; on a tie the one that can still move towards the tap.
                draggedThumb = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax) && value <= selectedMax ? 1 : 2;
                // Keeps a scrolling parent from taking over the gesture during the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            // The thumb moves to the lift point first so the listener hears the final values.
            case MotionEvent.ACTION_UP:
                moveThumb(value);
                draggedThumb = 0;
                notifyListener();
                return true;
            // A cancelled drag ends without notifying, and the thumb stays where the last move put
            // it.
            case MotionEvent.ACTION_CANCEL:
                draggedThumb = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(int value) {
        if (draggedThumb == 1) {
            selectedMin = clamp(value, ABSOLUTE_MIN, selectedMax);
        } else if (draggedThumb == 2) {
            selectedMax = clamp(value, selectedMin, ABSOLUTE_MAX);
        }
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void notifyListener() {
        if (listener != null) {
            // The values are passed as Integer objects through an unchecked cast, whatever T is.
            listener.onRangeSeekBarValuesChanged(this, (T) Integer.valueOf(selectedMin), (T) Integer.valueOf(selectedMax));
        }
    }
}
