/*
 * Horizontal row holding an icon view and a value view; it has no behaviour of its own.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.annotations.EViewGroup;

/**
 * Compact on-board item: an icon beside a value text.
 */
@EViewGroup
public class IabOnBoardView extends LinearLayout {

    /**
     * Declared as a plain View, so code that sets an image or text here must cast it first.
     */
    View iconImage;

    View valueText;

    public IabOnBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
