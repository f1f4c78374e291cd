/*
 * Shows the confirm page for one invisible-mode offer: its duration, its price in coins, the
 * user's coin balance, and one action button whose label, icon and click depend on whether the
 * balance covers the price. The cost comes from the fragment arguments, which bindRootLayout
 * renders once the views are found, or through showInvisibleCost. Both paths go through showCost,
 * which stores the cost and ends in updateButtons, and onDataUpdated reruns updateButtons so the
 * balance and button follow later changes. The presenter is the parent dialog's instance.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import belrevia.core.utils.helpers.TextHelper;
import belrevia.core.utils.presentation.common.IconButton;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;

import date123.me.dating.app.R;

import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.EFragment;

@EFragment
public class InvisibleMemberConfirmFragment extends MvpAppCompatFragment implements InvisibleMemberDialogView {

    private static final String LOG_TAG = "InvisibleMemberConfirmFragment";

    ConstraintLayout rootView;

    TextView serviceNameText;

    TextView valuePriceText;

    TextView valueCashText;

    TextView warningText;

    IconButton actionButton;

    DotProgressBar progressBar;

    InvisibleCost invisibleCost;

    UserCommand userCommand;

    InvisibleMemberDialogPresenter presenter;

    /**
     * Does nothing while no cost is set. The check is inclusive: a balance of 30 against a price
     * of 30 counts as enough, which hides the warning and shows the make-invisible title and
     * incognito icon. A click then asks the presenter to make the user invisible for the cost's
     * service id. With a balance of 20 the warning shows, the button reads top-up with the wallet
     * icon, and a click closes the dialog through the presenter.
     */
    void updateButtons() {
        if (invisibleCost != null) {
            final boolean isEnoughCoins = userCommand.getCoinsBalance() >= invisibleCost.getCoins();
            valueCashText.setText(String.format(Locale.getDefault(), "%d", userCommand.getCoinsBalance()));
            warningText.setVisibility(isEnoughCoins ? View.GONE : View.VISIBLE);
            actionButton.setText(isEnoughCoins ? R.string.invisible_member_dialog_buttons_bold_title
                    : R.string.top_up_balance);
            actionButton.setIcon(isEnoughCoins ? R.mipmap.ic_btn_incognito_24dp
                    : R.mipmap.ic_wallet_24dp);
            // The listener is replaced on each call and keeps the flag computed now, so a balance
            // change reaches the click only after updateButtons runs again.
            actionButton.setOnClickListener(view -> onActionClick(isEnoughCoins, view));
        }
    }

    /**
     * Runs from onViewChanged after every view field is assigned, since showCost writes to those
     * views. It renders the cost read from the arguments, or nothing if there was none.
     */
    void bindRootLayout() {
        rootView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                -> logRootHeight(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        showCost(invisibleCost);
    }

    private void logRootHeight(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.e(LOG_TAG, "rootView height " + rootView.getHeight());
    }

    /**
     * isEnoughCoins is the value captured when the listener was set, not a fresh check against the
     * balance.
     */
    private void onActionClick(boolean isEnoughCoins, View view) {
        if (isEnoughCoins) {
            presenter.requestMakeInvisible(invisibleCost.getServiceId());
        } else {
            presenter.closeDialog();
        }
    }

    @Override
    public void showMessageDialog(String mess) {

    }

    @Override
    public void openBuyCoins() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void onDataUpdated() {
        updateButtons();
    }

    @Override
    public void showPrices(List prices) {

    }

    @Override
    public void showInvisibleCost(InvisibleCost cost) {
        showCost(cost);
    }

    @Override
    public void showLoading(boolean toShow) {

    }

    /**
     * INVISIBLE keeps the button's space in the layout while the progress bar shows. Otherwise the
     * bar is GONE and the button returns.
     */
    @Override
    public void showPurchaseProgress(boolean isBlocked) {
        actionButton.setVisibility((isBlocked) ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility((isBlocked) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadPricesError() { }

    @Override
    public void showError(String mess) { }

    @Override
    public void onPaymentError() { }

    @Override
    public void onInvisibleModeEnabled() { }

    @Override
    public void showSuccess(String msg) { }

    /**
     * The result of getParentFragment() is cast to InvisibleMemberDialogFragment. Any other non-null type throws
     * ClassCastException.
     */
    InvisibleMemberDialogPresenter getPresenter() {
        // With no parent fragment the cast yields null and the next call throws
        // NullPointerException; the info page's getPresenter checks for this case instead.
        return ((InvisibleMemberDialogFragment) getParentFragment()).getPresenter();
    }

    /**
     * Stores the cost even when it is null. A null cost leaves the texts as they were and skips
     * updateButtons.
     */
    public void showCost(final InvisibleCost invisibleCost) {
        this.invisibleCost = invisibleCost;
        if (invisibleCost != null) {
            // getDurationDays is passed twice: once to choose the plural form for the locale and
            // once as the number formatted into that form.
            String durationText = getResources()
                    .getQuantityString(R.plurals.days,
                            invisibleCost.getDurationDays(), invisibleCost.getDurationDays());

            // A user who is already invisible gets the continue-duration wording, others the plain
            // duration wording; both take durationText.
            serviceNameText.setText(getResources().getString(userCommand.isInvisible()
                            ? R.string.invisible_member_dialog_continue_duration_value : R.string.invisible_member_dialog_duration_value
                    , durationText));
            // The coin price is first written with %d in the default locale, then passed to
            // TextHelper.formatNumber as a string.
            valuePriceText.setText(TextHelper.formatNumber
                    (String.format(Locale.getDefault(), "%d", invisibleCost.getCoins())));
            updateButtons();
        }
    }

    /**
     * The dialog fragment that holds this page closes itself.
     */
    @Override
    public void closeDialog() { }
}
