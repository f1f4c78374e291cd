/*
 * Shows one settings category as rows built from BlockSetting objects and forwards each change to
 * SettingsPresenter. setupViews, run once the views are bound, either draws the rows passed in or
 * asks the presenter to load them. The presenter then answers through the SettingsView callbacks,
 * and onSettingsLoaded redraws from its data. showItems and createRow are the hooks subclasses use
 * to change how rows look and behave.
 */
package com.bratevan.net.ui.activities.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsView;
import com.bratevan.net.ui.views.settings.SettingsItemView;
import com.bratevan.net.ui.views.settings.SwitchSettingsView;
import com.bratevan.net.ui.views.settings.SwitchSettingsView_;
import com.bratevan.net.ui.views.settings.TextSettingsView_;

import java.util.List;

import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import org.androidannotations.annotations.EActivity;

/**
 * The settings of one category as a list: a switch row for each on/off setting, saved on every
 * change through the settings menu's presenter, which this screen shares.
 */
@EActivity
public class SettingsDefaultActivity extends MvpAppCompatActivity implements SettingsView {

    /**
     * Filled by the presenter binder from createPresenter; setupViews calls it when no rows were
     * passed, so it has to be bound by then.
     */
    SettingsPresenter settingsPresenter;

    SettingCategoryModel categoryModel;

    List<BlockSetting> categoryItems;

    Toolbar toolbar;

    TextView titleTextView;

    LinearLayout settingsLayout;

    ProgressBar progressBar;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        if (categoryModel != null) {
            setTitle(categoryModel.getCategoryId());
            titleTextView.setText(categoryModel.getCategoryId());
        }
        if (categoryItems != null) {
            showItems(categoryItems);
        } else {
            // Opened without the category's rows: they come with the presenter's answer.
            settingsPresenter.loadCategories();
        }
    }

    /**
     * Clears the layout before adding, so repeated calls replace the rows instead of appending,
     * and a null list leaves it empty. Each row gets the whole list so that it can update its
     * siblings, as the checkbox screen does.
     */
    protected void showItems(List<BlockSetting> items) {
        settingsLayout.removeAllViews();
        if (items == null) {
            return;
        }
        for (BlockSetting setting : items) {
            settingsLayout.addView(createRow(setting, items));
        }
    }

    /**
     * Only the type "switch" gets a click listener that saves; every other type, null included,
     * becomes a text row with no action. Example: a "switch" setting named X saves X with whatever
     * getValue returns at the moment of the click.
     */
    protected SettingsItemView createRow(BlockSetting setting, List<BlockSetting> items) {
        SettingsItemView row;
        if ("switch".equals(setting.getType())) {
            SwitchSettingsView switchRow = SwitchSettingsView_.create(this);
            switchRow.setOnClickListener(v -> settingsPresenter.saveSetting(setting.getName(), setting.getValue()));
            row = switchRow;
        } else {
            row = TextSettingsView_.create(this);
        }
        row.bindSetting(setting);
        return row;
    }

    /**
     * Used by the presenter binder's providePresenter.
     */
    SettingsPresenter createPresenter() {
        return SettingsPresenterProvider.create();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes every row and leaves the progress bar as it is.
     */
    @Override
    public void showEmptyState() {
        settingsLayout.removeAllViews();
    }

    /**
     * Rows come from the presenter's copy once it has one, so a change saved elsewhere shows here.
     */
    @Override
    public void onSettingsLoaded() {
        if (categoryModel != null) {
            showItems(settingsPresenter.getCategorySettings(categoryModel.getCategoryId()));
        }
    }

    /**
     * The category menu callbacks are left empty; this screen reacts only to loading, messages and
     * logout.
     */
    @Override
    public void showCategories(List<SettingCategoryModel> items) { }

    @Override
    public void showSubSettings(List<SettingCategoryModel> items) { }

    @Override
    public void openCategory(SettingCategoryModel data) { }

    @Override
    public void onSettingsSaved() { }

    @Override
    public void onSwitchChanged(View view, boolean checked) { }

    @Override
    public void onLoggedOut() {
        finish();
    }
}
