/*
 * Declares the dialog contract for buying invisible mode. It covers loading and showing prices and
 * cost, blocking progress during a purchase, reporting price-load and payment errors, confirming
 * success, and moving to buy coins, going back or closing. It extends MvpView directly, unlike the
 * screens built on ParentMvpView.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

import java.util.List;

import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;

public interface InvisibleMemberDialogView extends MvpView {
    void showMessageDialog(String mess);

    void openBuyCoins();

    void goBack();

    void onDataUpdated();

    void showPrices(List prices);

    void showInvisibleCost(InvisibleCost cost);

    void showLoading(boolean toShow);

    void showPurchaseProgress(boolean isBlocked);

    void onLoadPricesError();

    void showError(String mess);

    void onPaymentError();

    void onInvisibleModeEnabled();

    void showSuccess(String msg);

    void closeDialog();
}
