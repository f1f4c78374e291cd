/*
 * Shows a dialog where the user types a new email address and hands it to
 * SettingsChangeEmailPresenter. ChangeEmailDialogFragment_ binds the views and routes the button
 * to submitEmail and text edits to clearFieldError. The presenter answers through the
 * SettingsChangeEmailView methods: it toggles the button animation and shows errors on the field
 * or in a message dialog. On success, onEmailChanged posts the address as a fragment result under
 * RESULT_KEY and closes the dialog. The window is stretched to full width in onStart, and the
 * keyboard is kept visible.
 */
package com.bratevan.net.ui.fragments.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter;
import com.bratevan.net.mvp.views.SettingsChangeEmailView;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.HeaderDialogView;
import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.rest.models.setting.BlockSetting;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ChangeEmailDialogFragment extends MvpAppCompatDialogFragment implements SettingsChangeEmailView
{

    /** The fragment result key, and its string: the changed address. */
    public static final String RESULT_KEY = "ChangeEmailDialogFragment_email";

    /**
     * Assigned through the presenters binder, using the instance that createPresenter returns.
     */
    SettingsChangeEmailPresenter presenter;
    TextInputLayout emailInputLayout;
    HeaderDialogView headerView;
    TextInputEditText emailEditText;
    CircularProgressButton changeEmailButton;

    /**
     * This and the other empty view methods accept presenter calls for which this dialog has
     * nothing to show.
     */
    public void showBlockSetting(BlockSetting blockSetting)
    {
    }

    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null, and so can the window; when both exist, the dialog takes full
        // width and its height fits the content.
        if(dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void updateBlockSetting(BlockSetting blockSetting)
    {
    }

    public Dialog onCreateDialog(Bundle bundle)
    {
        Dialog dialog = super.onCreateDialog(bundle);
        if(dialog.getWindow() != null)
        {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Keeps the soft keyboard open for the email field while the dialog is shown.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    // The edit text sits two levels below its TextInputLayout
    void clearFieldError(TextView editText)
    {
        TextInputLayout inputLayout = (TextInputLayout)editText.getParent().getParent();
        inputLayout.setErrorEnabled(false);
        inputLayout.setError(null);
    }

    void setupHeader()
    {
        headerView.setVisibleBackButton(false);
        headerView.setTitle(R.string.setting_change_email_field_hint);
        headerView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {

            public void onBackClick()
            {
            }

            public void onCloseClick()
            {
                dismissAllowingStateLoss();
            }

        });
    }

    public void hideLoading()
    {
        // Brings the button back from the progress state that showLoading started.
        changeEmailButton.revertAnimation();
    }

    public void onEmailChanged(String s)
    {
        // The screen that opened the dialog hears of the new address, then the dialog closes as
        // the header's close button does.
        Bundle result = new Bundle();
        result.putString(RESULT_KEY, s);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        dismissAllowingStateLoss();
    }

    public void showEmailError(String s)
    {
        // The error appears on the layout around the field, and the next edit clears it through
        // clearFieldError.
        emailInputLayout.setErrorEnabled(true);
        emailInputLayout.setError(s);
    }

    public void showError(String s)
    {
        // Shown as a separate message dialog with a null title, not on the field.
        DialogHelper.createMessageDialog(getContext(), null, s, null).show();
    }

    public void showLoading()
    {
        changeEmailButton.startAnimation();
    }

    public void showMessage(String s)
    {
    }

    public void onSettingsSaved()
    {
    }

    void submitEmail()
    {
        // Sends the raw text with no trimming or local check; field errors come back through
        // showEmailError.
        presenter.changeEmail(emailEditText.getText().toString());
    }

    SettingsChangeEmailPresenter createPresenter()
    {
        // The presenter needs the application's news data source, so it is built here instead of
        // inside the binder.
        GlobalNewsDataSource globalNewsDataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        return new SettingsChangeEmailPresenter(globalNewsDataSource);
    }

}
