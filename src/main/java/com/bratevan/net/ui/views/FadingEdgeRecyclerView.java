/*
 * A RecyclerView whose four fading edges can be switched on or off one by one. Each strength
 * getter returns full strength (1.0) while its flag is true and none (0.0) once it is cleared, and
 * all four flags start true.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FadingEdgeRecyclerView extends RecyclerView {
    /**
     * These flags matter only on sides where fading edges are enabled on the view; they scale the
     * fade rather than turn it on.
     */
    private boolean fadingEdgeTop = true;
    private boolean fadingEdgeBottom = true;
    private boolean fadingEdgeLeft = true;
    private boolean fadingEdgeRight = true;

    public FadingEdgeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return fadingEdgeBottom ? 1.0f : 0.0f;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return fadingEdgeLeft ? 1.0f : 0.0f;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return fadingEdgeRight ? 1.0f : 0.0f;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return fadingEdgeTop ? 1.0f : 0.0f;
    }

    public void setFadingEdgeBottom(boolean fadingEdgeBottom) {
        this.fadingEdgeBottom = fadingEdgeBottom;
    }

    public void setFadingEdgeLeft(boolean fadingEdgeLeft) {
        this.fadingEdgeLeft = fadingEdgeLeft;
    }

    public void setFadingEdgeRight(boolean fadingEdgeRight) {
        this.fadingEdgeRight = fadingEdgeRight;
    }

    public void setFadingEdgeTop(boolean fadingEdgeTop) {
        this.fadingEdgeTop = fadingEdgeTop;
    }

}
