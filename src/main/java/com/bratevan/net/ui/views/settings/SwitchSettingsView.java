/*
 * Settings row with a title and a switch whose state is kept in the bound BlockSetting as "1" or
 * "0".
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import belrevia.core.utils.rest.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class SwitchSettingsView extends SettingsItemView {
    SwitchCompat switchCompat;
    private OnClickListener clickListener;

    public SwitchSettingsView(Context context) {
        super(context);
    }

    private static void onSwitchChanged(BlockSetting setting, CompoundButton buttonView, boolean isChecked) {
        setting.setValue((isChecked ? "1" : "0"));
    }

    @Override
    public void bindSetting(BlockSetting setting) {
        setTitle(setting.getTitle(getResources()));
        // The listener is cleared before setChecked so that restoring the stored state does not
        // write back into the setting. Only a value of exactly "1" checks the switch; null or
        // anything else leaves it off.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(setting.getValue() != null && setting.getValue().equals("1"));
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(setting, buttonView, isChecked));
    }

    /**
     * Toggling the switch triggers the change listener, which updates the setting, before the
     * outside listener hears of the click.
     */
    void onRootClicked(View view) {
        setChecked(!switchCompat.isChecked());
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setChecked(boolean isChecked) {
        switchCompat.setChecked(isChecked);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.clickListener = l;
    }
}
