package com.bratevan.net.ui.activities.settings;

import com.bratevan.net.ui.views.settings.CheckboxSettingsView;
import com.bratevan.net.ui.views.settings.CheckboxSettingsView_;
import com.bratevan.net.ui.views.settings.SettingsItemView;

import java.util.List;

import belrevia.core.utils.rest.models.setting.BlockSetting;

import org.androidannotations.annotations.EActivity;

/**
 * A setting with one choice among several (start screen, units): the chosen row is checked and
 * saved, the others are unchecked.
 */
@EActivity
public class SettingsCheckboxActivity extends SettingsDefaultActivity {

    @Override
    protected SettingsItemView createRow(BlockSetting setting, List<BlockSetting> items) {
        CheckboxSettingsView row = CheckboxSettingsView_.create(this);
        row.bindChecked(setting, setting.isChecked());
        row.setOnClickListener(v -> {
            for (BlockSetting item : items) {
                item.setChecked(item == setting);
            }
            settingsPresenter.saveSetting(setting.getName(), setting.getValue());
            showItems(items);
        });
        return row;
    }
}
