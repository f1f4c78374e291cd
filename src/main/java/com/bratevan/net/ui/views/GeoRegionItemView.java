package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belrevia.core.utils.rest.models.geo.GeoRegionItem;

import org.androidannotations.annotations.EViewGroup;

/**
 * One row of the region picker: the region title, and an arrow while the region can be opened.
 * A region that is not available yet is shown dimmed.
 */
@EViewGroup
public class GeoRegionItemView extends LinearLayout {

    View valueText;

    View arrowImage;

    public GeoRegionItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(GeoRegionItem item, boolean isComingSoon) {
        if (valueText instanceof TextView) {
            ((TextView) valueText).setText(item.getTitle() != null ? item.getTitle() : item.getName());
        }
        valueText.setAlpha(isComingSoon ? 0.5F : 1F);
        arrowImage.setVisibility(isSelected() || isComingSoon ? INVISIBLE : VISIBLE);
    }
}
