/*
 * Shows one country in a full-width horizontal row: flag image, name and dialling code. The three
 * views are assigned by the subclass once its layout is in, and bind must not run before then.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import belrevia.core.utils.presentation.common.ImageViewExtKt;
import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;

import org.androidannotations.annotations.EViewGroup;

/**
 * A row of the country picker: flag, country name and its dialling code.
 */
@EViewGroup
public class CountryPhoneCodeListItemView extends LinearLayout {

    /**
     * Set by the subclass from flag_image after inflation.
     */
    AppCompatImageView flagImage;

    TextView nameText;

    TextView phoneCodeText;

    public CountryPhoneCodeListItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // Full width and wrap-content height are set here, so rows made in code fill the list's
        // width.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(CountryPhoneCode countryPhoneCode) {
        // No flag URL means no load call; the image view keeps whatever it already shows.
        if (countryPhoneCode.getFlagUrl() != null) {
            ImageViewExtKt.loadImage(flagImage, countryPhoneCode.getFlagUrl());
        }
        nameText.setText(countryPhoneCode.getName());
        // The code text is shown exactly as the model gives it; no "+" or other formatting is
        // added here.
        phoneCodeText.setText(countryPhoneCode.getPhoneCode());
    }
}
