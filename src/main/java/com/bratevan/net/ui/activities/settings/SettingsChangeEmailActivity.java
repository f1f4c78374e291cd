package com.bratevan.net.ui.activities.settings;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment_;

import java.util.List;

import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import org.androidannotations.annotations.EActivity;

/**
 * The e-mail setting: the current address and the dialog that changes it. Opened from a support
 * inquiry, the dialog comes up at once.
 */
@EActivity
public class SettingsChangeEmailActivity extends AppCompatActivity {

    private static final String DIALOG_TAG = "ChangeEmailDialogFragment";

    SettingCategoryModel settingCategoryModel;

    boolean fromInquiry;

    List<BlockSetting> categoryItems;

    Toolbar toolbar;

    TextView emailText;

    AppCompatButton changeButton;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        if (settingCategoryModel != null) {
            toolbar.setTitle(settingCategoryModel.getCategoryId());
        }
        emailText.setText(currentEmail());
        changeButton.setOnClickListener(v -> showChangeDialog());
        if (fromInquiry && getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) == null) {
            showChangeDialog();
        }
    }

    private String currentEmail() {
        if (categoryItems != null) {
            for (BlockSetting setting : categoryItems) {
                if ("email".equals(setting.getName())) {
                    return setting.getValue();
                }
            }
        }
        return "";
    }

    private void showChangeDialog() {
        ChangeEmailDialogFragment_.builder().build().show(getSupportFragmentManager(), DIALOG_TAG);
    }
}
