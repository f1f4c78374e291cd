/*
 * Shows one choosable value of a profile property as a full-width horizontal row: its title, a
 * check box that mirrors its selected state, and an icon. The icon comes from the value's flag URL
 * if it has one, otherwise from the icon resource passed in, otherwise the icon view is removed.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import belrevia.core.utils.domain.models.my_profile.PropertyList;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import org.androidannotations.annotations.EViewGroup;

/**
 * A selectable value of a profile property: its flag or the property's icon, its title and a
 * check mark when selected.
 */
@EViewGroup
public class PropertyListEditItemView extends LinearLayout {

    AppCompatImageView iconImage;

    TextView titleText;

    CheckBox selectedCheckBox;

    public PropertyListEditItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(PropertyList item, Integer icon, String propertyId) {
        titleText.setText(item.getTitle());
        selectedCheckBox.setChecked(item.isSelected());
        if (item.getFlagUrl() != null) {
            iconImage.setVisibility(VISIBLE);
            ImageViewExtKt.loadImage(iconImage, item.getFlagUrl());
        } else if (icon != null && icon != 0) {
            iconImage.setVisibility(VISIBLE);
            iconImage.setImageResource(icon);
        } else {
            iconImage.setVisibility(GONE);
        }
    }
}
