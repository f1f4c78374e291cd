/*
 * Screen for redeeming a coupon code. A button tap passes the trimmed text to
 * CouponActivatePresenter, which drives the screen back through the CouponActivateView callbacks
 * for progress, errors, clearing the field and showing the result dialog.
 */
package com.bratevan.net.ui.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.bratevan.net.mvp.presenters.CouponActivatePresenter;
import com.bratevan.net.mvp.views.CouponActivateView;
import com.bratevan.net.ui.fragments.settings.ResultCouponActivateDialogFragment_;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import belrevia.core.utils.rest.models.CouponModel;

import org.androidannotations.annotations.EActivity;

/**
 * Coupon entry: the code is sent as typed; the answer opens the result dialog.
 */
@EActivity
public class CouponActivateActivity extends MvpAppCompatActivity implements CouponActivateView {

    CouponActivatePresenter presenter;

    Toolbar toolbar;

    EditText couponCodeEditText;

    AppCompatButton activateButton;

    ProgressBar progressBar;

    void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        activateButton.setOnClickListener(v -> {
            // Surrounding spaces are removed, so "  AB12 " is sent as "AB12". Empty or all-space
            // input sends nothing.
            String code = couponCodeEditText.getText().toString().trim();
            if (!code.isEmpty()) {
                presenter.activateCoupon(code);
            }
        });
    }

    @Override
    public void showProgress() {
        // The button is disabled while a request runs, so it can't send again until hideProgress
        // re-enables it.
        progressBar.setVisibility(View.VISIBLE);
        activateButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        activateButton.setEnabled(true);
    }

    @Override
    public void showContent() {
        progressBar.setVisibility(View.VISIBLE);
        activateButton.setEnabled(false);
    }

    @Override
    public void showError(String message) {
        DialogHelper.createMessageDialog(this, null, message, null).show();
    }

    @Override
    public void showEmptyState() {
        couponCodeEditText.setText("");
    }

    @Override
    public void showActivateResult(CouponModel couponModel) {
        // Progress is hidden first, which re-enables the button, and then the result dialog is
        // added to the fragment manager under a fixed tag.
        hideProgress();
        ResultCouponActivateDialogFragment_.builder().couponModel(couponModel).build()
                .show(getSupportFragmentManager(), "ResultCouponActivateDialogFragment");
    }

    @Override
    public void clearCouponCode() {
        // Has the same effect on the field as showEmptyState.
        couponCodeEditText.setText("");
    }
}
