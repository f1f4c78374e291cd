/*
 * Shows the first page of the dialog: a message whose wording depends on isMale(), and a clickable
 * list of invisible-mode prices taken from the shared presenter. A tap on a row passes that row's
 * cost to the presenter's showCost. The list is filled once in setupPricesList and later refreshed
 * through onDataUpdated or showPrices, and showLoading toggles the progress bar.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.InvisibleMemberServicePricesAdapter;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView;

import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;

import date123.me.dating.app.R;

import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class InvisibleMemberInfoFragment extends MvpAppCompatFragment implements InvisibleMemberDialogView {

    ProgressBar progressBar;

    TextView messageView;

    ListView pricesListView;

    InvisibleMemberServicePricesAdapter pricesAdapter;

    InvisibleMemberDialogPresenter presenter;

    /**
     * Runs from onViewChanged once the views are set, and chains straight into setupPricesList.
     */
    void showMessage() {
        messageView.setText(BrateVanApplication.getUserCommand().isMale()
                ? R.string.invisible_member_dialog_message_m : R.string.invisible_member_dialog_message_f);
        setupPricesList();
    }

    private void setupPricesList() {
        // With no presenter the list gets no adapter and no click listener, and this page does not
        // call setupPricesList again.
        if (presenter != null) {
            // The adapter receives the list the presenter returns at this moment; later updates
            // only notify the adapter.
            pricesAdapter.setItems(presenter.getServicePrices());
            pricesListView.setAdapter(pricesAdapter);
            pricesListView.setOnItemClickListener((adapterView, view, position, id)
                    -> onPriceItemClick(adapterView, view, position, id));
        }
    }

    private void onPriceItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the adapter's items, so the cost sent is the one of the tapped row.
        final InvisibleCost invisibleCost = pricesAdapter.getItem(position);
        presenter.showCost(invisibleCost);
    }

    @Override
    public void showError(String mess) {
    }

    /**
     * Returns null when getParentFragment() yields null. A non-null result of another type throws
     * ClassCastException.
     */
    InvisibleMemberDialogPresenter getPresenter() {
        InvisibleMemberDialogFragment parentFragment =
                (InvisibleMemberDialogFragment) getParentFragment();
        return (parentFragment != null) ? parentFragment.getPresenter() : null;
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
        pricesAdapter.notifyDataSetChanged();
    }

    /**
     * The passed list is ignored; only the adapter is told to redraw from its current items.
     */
    @Override
    public void showPrices(List prices) {
        onPricesReady(true);
    }

    private void onPricesReady(boolean isSuccess) {
        // Only a success refreshes the list; a failure leaves it as it was.
        if (isSuccess) {
            onDataUpdated();
        }
    }

    @Override
    public void showInvisibleCost(InvisibleCost cost) {

    }

    @Override
    public void showLoading(boolean toShow) {
        progressBar.setVisibility((toShow) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPurchaseProgress(boolean isBlocked) {

    }

    @Override
    public void onLoadPricesError() { }

    @Override
    public void onPaymentError() { }

    @Override
    public void onInvisibleModeEnabled() { }

    @Override
    public void showSuccess(String msg) { }

    /**
     * The dialog fragment that holds this page closes itself.
     */
    @Override
    public void closeDialog() { }
}
