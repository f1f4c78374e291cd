/*
 * Shows the account's e-mail setting taken from the category items passed in, opens the change
 * dialog and sends the confirmation mail. setupViews fills in the address, decides whether the
 * verify button shows and listens for the dialog's fragment result. onEmailChanged writes the new
 * address into the text view, and sendVerificationEmail reads it back from there, so that view is
 * the state shared between changing and verifying.
 */
package com.bratevan.net.ui.activities.settings;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment;
import com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment_;

import java.util.List;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.RestService;
import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.core.utils.rest.models.setting.SettingCategoryModel;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EActivity;

/**
 * The e-mail setting: the current address, the dialog that changes it and, while the address is
 * not confirmed (the setting's checked is 0), the button that sends the confirmation link. Opened
 * from a support inquiry, the dialog comes up at once.
 */
@EActivity
public class SettingsChangeEmailActivity extends AppCompatActivity {

    /**
     * The tag lets setupViews find a dialog that is already showing before it opens another.
     */
    private static final String DIALOG_TAG = "ChangeEmailDialogFragment";

    SettingCategoryModel settingCategoryModel;

    boolean fromInquiry;

    List<BlockSetting> categoryItems;

    Toolbar toolbar;

    TextView emailText;

    AppCompatButton changeButton;

    AppCompatButton verifyButton;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        if (settingCategoryModel != null) {
            setTitle(settingCategoryModel.getCategoryId());
        }
        // With no categoryItems, or no item named email, the text is left empty and the verify
        // button hidden.
        BlockSetting email = emailSetting();
        emailText.setText(email != null ? email.getValue() : "");
        verifyButton.setVisibility(email != null && !email.isChecked() ? View.VISIBLE : View.GONE);
        changeButton.setOnClickListener(v -> showChangeDialog());
        verifyButton.setOnClickListener(v -> sendVerificationEmail());
        // The listener is tied to this activity's lifecycle, so results are delivered only while
        // the screen is at least started. The new address is stored in the bundle under the same
        // key as the result.
        getSupportFragmentManager().setFragmentResultListener(ChangeEmailDialogFragment.RESULT_KEY, this,
                (key, result) -> onEmailChanged(result.getString(ChangeEmailDialogFragment.RESULT_KEY)));
        // After recreation the fragment manager restores a dialog that was already shown, so the
        // tag check keeps a second copy from opening.
        if (fromInquiry && getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) == null) {
            showChangeDialog();
        }
    }

    private BlockSetting emailSetting() {
        if (categoryItems != null) {
            // A linear search: the first item whose name is exactly email is returned.
            for (BlockSetting setting : categoryItems) {
                if ("email".equals(setting.getName())) {
                    return setting;
                }
            }
        }
        return null;
    }

    private void showChangeDialog() {
        ChangeEmailDialogFragment_.builder().build().show(getSupportFragmentManager(), DIALOG_TAG);
    }

    /** A new address is not confirmed yet. */
    private void onEmailChanged(String email) {
        emailText.setText(email);
        verifyButton.setVisibility(View.VISIBLE);
    }

    private void sendVerificationEmail() {
        // The address is read from the text view, so after a change the new address is the one
        // sent.
        String email = emailText.getText().toString();
        verifyButton.setEnabled(false);
        // The button stays disabled until the call ends, whether it succeeds or fails. A failure
        // only prints its stack trace and shows nothing on screen.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(this, RestService.getInstance(this).sendVerificationEmail(email)))
                .doOnTerminate(() -> verifyButton.setEnabled(true))
                .subscribe(
                        (response) -> onVerificationEmailSent(email, (MessageServerModel) response),
                        (throwable) -> ((Throwable) throwable).printStackTrace());
    }

    private void onVerificationEmailSent(String email, MessageServerModel response) {
        // Only an alert code of exactly success counts. The toast formats the address into its
        // string, and any other code shows the server's message in a dialog.
        if ("success".equals(response.getAlertCode())) {
            Toast.makeText(this, getString(R.string.setting_email_verification_sent, email), Toast.LENGTH_LONG).show();
        } else {
            DialogHelper.createMessageDialog(this, null, response.getAlertMessage(), null).show();
        }
    }
}
