/*
 * Checks the two typed passwords locally, then sends the first one through the shared REST service
 * and decides from the reply's alert code whether to close the screen or explain. setupViews wires
 * the toolbar and save button once the views are bound, savePassword validates and starts the
 * call, and onPasswordSaved handles the parsed reply.
 */
package com.bratevan.net.ui.activities.settings;

import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.RestService;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EActivity;

/**
 * Sets a new password: typed twice, sent when both agree; the server's message is shown when it
 * refuses it.
 */
@EActivity
public class SettingsChangePasswordActivity extends AppCompatActivity {

    SettingCategoryModel categoryModel;

    Toolbar toolbar;

    EditText passwordEditText;

    EditText repeatPasswordEditText;

    AppCompatButton saveButton;

    /**
     * Expects the toolbar, the button and both edit texts to be bound already; the title changes
     * only when a category was passed.
     */
    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        if (categoryModel != null) {
            setTitle(categoryModel.getCategoryId());
        }
        saveButton.setOnClickListener(v -> savePassword());
    }

    private void savePassword() {
        String password = passwordEditText.getText().toString();
        if (password.isEmpty()) {
            passwordEditText.setError(getString(R.string.password_change_empty));
            return;
        }
        // Example: "abc" and "abd" pass the empty check but fail here, so the repeat field is
        // marked and no request is made.
        if (!password.equals(repeatPasswordEditText.getText().toString())) {
            repeatPasswordEditText.setError(getString(R.string.password_change_mismatch));
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot send it twice;
        // doOnTerminate enables it again after success or error alike, and an error only prints
        // its stack trace.
        saveButton.setEnabled(false);
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(this, RestService.getInstance(this).changePassword(password)))
                .doOnTerminate(() -> saveButton.setEnabled(true))
                .subscribe(
                        (response) -> onPasswordSaved((MessageServerModel) response),
                        (throwable) -> ((Throwable) throwable).printStackTrace());
    }

    /**
     * Only the alert code "success" counts as done and closes the screen; any other code keeps it
     * open and shows the server's alert message in a dialog.
     */
    private void onPasswordSaved(MessageServerModel response) {
        if ("success".equals(response.getAlertCode())) {
            Toast.makeText(this, R.string.password_change_done, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            DialogHelper.createMessageDialog(this, null, response.getAlertMessage(), null).show();
        }
    }
}
