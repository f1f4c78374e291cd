/*
 * Base row for the settings screen. It keeps a title string and copies it into titleText once a
 * subclass has found that view, reading an initial title from XML attributes when they are given.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratevan.net.R;

import belrevia.core.utils.rest.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public abstract class SettingsItemView extends RelativeLayout {
    /**
     * Can be set before titleText exists; refreshTitle applies it again after the views are bound.
     */
    private String title;
    TextView titleText;

    public SettingsItemView(Context context) {
        super(context);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledTitle(attrs, 0);
    }


    public abstract void bindSetting(BlockSetting setting);

    private void readStyledTitle(AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }
        // Index 0 of the V2 styleable supplies the title. recycle returns the array to the
        // framework pool.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.V2, defStyle, 0);
        title = typedArray.getString(0);
        typedArray.recycle();
    }

    void refreshTitle() {
        applyTitle();
    }
    private void applyTitle() {
        // Null or empty titles are skipped, so setTitle("") after "Sound" keeps "Sound" on screen
        // while the field holds "".
        if (titleText != null && title != null && !title.isEmpty()) {
            titleText.setText(title);
        }
    }
    public void setTitle(String title) {
        this.title = title;
        applyTitle();
    }
}
