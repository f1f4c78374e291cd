/*
 * Settings row with a title and a check mark that is shown or hidden each time it is bound.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import belrevia.core.utils.rest.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class CheckboxSettingsView extends SettingsItemView {
    RelativeLayout rootLayout;
    ImageView checkImage;

    public CheckboxSettingsView(Context context) {
        super(context);
    }

    @Override
    public void bindSetting(BlockSetting setting) {
        setTitle(setting.getTitle(getResources()));
    }
    /**
     * Sets the title through bindSetting, then shows the check image when checked is true and
     * removes it from layout (GONE) otherwise.
     */
    public void bindChecked(BlockSetting setting, boolean checked) {
        bindSetting(setting);
        checkImage.setVisibility(checked ? VISIBLE: GONE);
    }
}
