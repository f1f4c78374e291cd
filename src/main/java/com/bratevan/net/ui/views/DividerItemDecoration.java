/*
 * Draws a divider under each row of a RecyclerView except the last. getItemOffsets reserves room
 * below each row, and onDraw paints a rectangle into that room, both using the same height and the
 * same last-row test.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import date123.me.dating.app.R;

/**
 * A one-pixel line under every row but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public DividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.color_divider));
        // The thickness is half the screen density, rounded and at least one pixel. For example,
        // density 3.0 gives 1.5, which rounds to 2, and density 0.75 gives 0.375, which rounds to
        // 0 and is then raised to 1.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A child that has lost its adapter position gives -1; with an item count of 0 the test
        // below then treats it as the last row.
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        // Only the bottom gets an offset, and the last row gets none, so the list ends without a
        // trailing gap.
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Same last-row rule as getItemOffsets, so a line is never drawn where no space was
            // reserved.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            float top = child.getBottom();
            // The line runs from the parent's left padding to its width minus the right padding,
            // starting at the child's bottom edge.
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
