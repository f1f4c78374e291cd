/*
 * Fills a title and value pair from an ExtParam and decides whether the item is shown. bind and
 * bindCar each build the value text and hand it to showValue, which sets both texts and the item's
 * visibility.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import belrevia.core.utils.domain.models.my_profile.ExtParam;
import belrevia.core.utils.domain.models.my_profile.PropertyList;
import belrevia.core.utils.domain.models.my_profile.automobile.Car;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * One profile property: its title and its value, or the titles of its selected values. In the
 * compact form (and on another member's profile) a property without a value is hidden; on the
 * own profile it reads "not set".
 */
@EViewGroup
public class PropertyViewItem extends LinearLayout {

    TextView titleText;

    TextView valueText;

    public PropertyViewItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(ExtParam extParam, boolean compact) {
        showValue(extParam, valueOf(extParam), compact);
    }

    public void bindCar(ExtParam extParam, Car car, boolean myProfile) {
        List<String> parts = new ArrayList<>();
        if (car.getManufacturer() != null && !TextUtils.isEmpty(car.getManufacturer().getTitle())) {
            parts.add(car.getManufacturer().getTitle());
        }
        if (car.getModel() != null && !TextUtils.isEmpty(car.getModel().getTitle())) {
            parts.add(car.getModel().getTitle());
        }
        // With manufacturer X and no model the value is X; with neither title the property's own
        // value is used.
        String value = parts.isEmpty() ? valueOf(extParam) : TextUtils.join(" ", parts);
        showValue(extParam, value, !myProfile);
    }

    private void showValue(ExtParam extParam, String value, boolean hideEmpty) {
        titleText.setText(extParam.getTitle());
        if (TextUtils.isEmpty(value)) {
            valueText.setText(R.string.property_value_not_set);
            // Visibility is set in both branches, so an item hidden by an earlier bind shows again
            // once it has a value.
            setVisibility(hideEmpty ? GONE : VISIBLE);
        } else {
            valueText.setText(value);
            setVisibility(VISIBLE);
        }
    }

    private static String valueOf(ExtParam extParam) {
        // A single-value property, or one without a value list, gives its raw value; otherwise the
        // selected titles are joined, so selected A and C of A, B, C give "A, C", and none
        // selected gives an empty string, which showValue treats as not set.
        if (extParam.getSingleProperty() || extParam.getPropertyList() == null) {
            return extParam.getValue();
        }
        List<String> titles = new ArrayList<>();
        for (PropertyList item : extParam.getPropertyList()) {
            if (item.isSelected() && item.getTitle() != null) {
                titles.add(item.getTitle());
            }
        }
        return TextUtils.join(", ", titles);
    }
}
