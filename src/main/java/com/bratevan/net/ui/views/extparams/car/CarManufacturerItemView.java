package com.bratevan.net.ui.views.extparams.car;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;

/**
 * A row of the car picker: a manufacturer or model title, with an arrow when it opens a further
 * list.
 */
@EViewGroup
public class CarManufacturerItemView extends LinearLayout {

    TextView titleText;

    View arrowImage;

    public CarManufacturerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(String title, boolean hasNext) {
        titleText.setText(title);
        arrowImage.setVisibility(hasNext ? VISIBLE : GONE);
    }
}
