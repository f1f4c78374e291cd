/*
 * Settings row with a title and a trailing arrow that gives way to a dot progress bar while the
 * bound setting reports that it is processing.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import belrevia.core.utils.rest.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class ButtonSettingsView extends SettingsItemView {
    RelativeLayout rootLayout;
    ImageView arrowImage;
    DotProgressBar progressBar;

    public ButtonSettingsView(Context context) {
        super(context);
    }

    public ButtonSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindSetting(BlockSetting setting) {
        setTitle(setting.getTitle(getResources()));
        setProcessing(setting.isProcessing());
    }

    /**
     * The arrow goes INVISIBLE rather than GONE, so its slot in the layout is kept while the dots
     * show.
     */
    public void setProcessing(boolean processing) {
        progressBar.setVisibility(processing ? VISIBLE : GONE);
        arrowImage.setVisibility(processing ? INVISIBLE : VISIBLE);
    }
}
