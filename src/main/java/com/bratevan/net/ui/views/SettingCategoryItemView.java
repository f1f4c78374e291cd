/*
 * Shows a settings category as a full-width horizontal row with its title and, when it has an icon
 * resource, that icon. bind sets the title text from the category and shows or hides the icon.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import org.androidannotations.annotations.EViewGroup;

/**
 * A row of the settings menu: the category's icon when it has one and its title.
 */
@EViewGroup
public class SettingCategoryItemView extends LinearLayout {

    ImageView iconImage;

    TextView titleText;

    public SettingCategoryItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(SettingCategoryModel categoryModel) {
        titleText.setText(categoryModel.getCategoryId());
        // Both branches set visibility, so a row bound again shows the icon state of its current
        // category.
        if (categoryModel.getIconRes() != null) {
            iconImage.setVisibility(VISIBLE);
            iconImage.setImageResource(categoryModel.getIconRes());
        } else {
            iconImage.setVisibility(GONE);
        }
    }
}
