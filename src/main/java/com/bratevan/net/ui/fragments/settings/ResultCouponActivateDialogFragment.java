/*
 * Shows a dialog that reports the outcome of a coupon activation.
 * ResultCouponActivateDialogFragment_ reads couponModel from the arguments and, once the views are
 * bound, calls showCouponResult. That method picks the message, the visible close button and the
 * illustration from the model's alert code and coupon type. Each close button forwards to the
 * presenter, which answers through closeDialog or openAppActivity.
 */
package com.bratevan.net.ui.fragments.settings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter;
import com.bratevan.net.mvp.views.ResultCouponActivateView;

import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.rest.models.CouponModel;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ResultCouponActivateDialogFragment extends MvpAppCompatDialogFragment implements ResultCouponActivateView
{

    ResultCouponActivatePresenter presenter;
    /**
     * Filled from the arguments by the subclass; if it stays null, showCouponResult leaves the
     * views as inflated.
     */
    CouponModel couponModel;
    ImageView illustrationView;
    TextView messageView;
    AppCompatButton successButton;
    AppCompatButton errorButton;

    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog.getWindow() != null)
            dialog.getWindow().setLayout((int)((float)ViewHelper.getScreenWidth(getContext()) * 0.95F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void onErrorCloseClicked()
    {
        presenter.onCloseErrorClick();
    }

    void onSuccessCloseClicked()
    {
        presenter.onCloseSuccessClick();
    }

    void showCouponResult()
    {
        if(couponModel != null)
        {
            // Only the exact string "success" counts as success, because equals is case-sensitive;
            // any other code takes the error path.
            boolean isSuccess = couponModel.getAlertCode().equals("success");
            messageView.setText(couponModel.getAlertMessage());
            // successButton and errorButton always receive opposite values, both keyed on the same
            // isSuccess.
            successButton.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
            int errorVisibility;
            if(!isSuccess)
                errorVisibility = View.VISIBLE;
            else
                errorVisibility = View.GONE;
            errorButton.setVisibility(errorVisibility);
            // An error code always gets the error picture. On success, type "abonement" and type
            // "coins" each get their own picture, and any other type gets the default one.
            if(!couponModel.getAlertCode().equals("success"))
                illustrationView.setImageResource(R.mipmap.pic_coupon_error);
            else if(couponModel.getCouponType().equals("abonement"))
                illustrationView.setImageResource(R.mipmap.pic_coupon_subscription);
            else if(couponModel.getCouponType().equals("coins"))
                illustrationView.setImageResource(R.mipmap.pic_coupon_coins);
            else
                illustrationView.setImageResource(R.mipmap.pic_coupon_default);
        }
    }

    public void closeDialog()
    {
        dismissAllowingStateLoss();
    }

    public void openAppActivity()
    {
        Intent intent = new Intent(getActivity(), AppActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an AppActivity already in the task,
        // which brings that AppActivity to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
