/*
 * Hosts the invisible-mode purchase flow as a dialog with a header and a container for child
 * pages. setupContent puts the price list page in the container. showInvisibleCost swaps in the
 * confirm page for a chosen cost on the back stack, and goBack pops it again. The header's back
 * button shows only while the confirm page is up. The presenter is built here and shared with both
 * pages.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView;
import com.bratevan.net.presentation.main.Screens;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.HeaderDialogView;
import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import date123.me.dating.app.R;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.EFragment;

@EFragment
public class InvisibleMemberDialogFragment extends MvpAppCompatDialogFragment implements InvisibleMemberDialogView {

    HeaderDialogView headerView;

    FrameLayout containerLayout;

    /**
     * Filled only by the inject call in createPresenter and passed straight into the presenter.
     */
    @Inject
    InvisibleMemberInteractor invisibleMemberInteractor;

    @Inject
    GlobalNewsDataSource globalNewsDataSource;

    @Inject
    SchedulersProvider schedulersProvider;

    InvisibleMemberDialogPresenter presenter;

    /**
     * Deactivates through the presenter before the base-class call. onResume below is the counterpart
     * that activates.
     */
    @Override
    public void onPause() {
        presenter.deactivateInvisibleMode();
        super.onPause();
    }

    @Override
    public void onResume() {
        presenter.activateInvisibleMode();

        // Resizing is skipped when the dialog or its window is null. Otherwise the width becomes
        // 85% of the screen width, truncated to int (1080 px gives 918), and the height wraps the
        // content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) (ViewHelper.getScreenWidth(getContext()) * 0.85F),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        super.onResume();
    }

    void setupContent() {
        // The price list page is added without a back stack entry, so it stays the bottom page
        // that goBack returns to.
        InvisibleMemberInfoFragment completeDialog = InvisibleMemberInfoFragment_.builder().build();
        getChildFragmentManager()
                .beginTransaction()
                .replace(containerLayout.getId(), completeDialog, null)
                .commit();

        headerView.setTitle(R.string.invisible_member_dialog_title);
        headerView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onBackClick() {
                // The header back button hands control to the presenter instead of popping the
                // child stack itself.
                presenter.showPaymentScreen();
            }

            @Override
            public void onCloseClick() {
                // Unlike dismiss(), this does not fail when the fragment's state has already been
                // saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void showMessageDialog(String mess) {
        DialogHelper.createMessageDialog(getContext(), null, mess, null).show();
    }

    @Override
    public void openBuyCoins() {
        BrateVanApplication.getInstance().getComponentHolder().getComponent().getRouter()
                .navigateTo(Screens.INSTANCE.buyCoinsScreen(PrivilegeCarouselItem.CoinsIncognito));
    }

    @Override
    public void goBack() {
        // Pops the confirm page that showInvisibleCost put on the child back stack, returning to
        // the price list, and hides the back button again.
        getChildFragmentManager().popBackStack();
        headerView.setVisibleBackButton(false);
    }

    @Override
    public void onDataUpdated() {

    }

    @Override
    public void showPrices(List prices) {

    }

    @Override
    public void showInvisibleCost(InvisibleCost cost) {
        // Each call replaces the current page with a new confirm page carrying the cost;
        // addToBackStack is what lets goBack restore the price list.
        getChildFragmentManager()
                .beginTransaction()
                .replace(containerLayout.getId(), InvisibleMemberConfirmFragment_
                        .builder()
                        .withCost(cost)
                        .build(), null)
                .addToBackStack(null)
                .commit();
        headerView.setVisibleBackButton(true);
    }

    @Override
    public void showLoading(boolean toShow) { }

    @Override
    public void showPurchaseProgress(boolean isBlocked) { }

    @Override
    public void onLoadPricesError() { }

    @Override
    public void showError(String mess) { }

    @Override
    public void onPaymentError() { }

    @Override
    public void onInvisibleModeEnabled() { }

    @Override
    public void showSuccess(String msg) {
        View parentView = getActivity().findViewById(android.R.id.content);
        // The snackbar is attached to the activity's content view, not to the dialog. It therefore
        // stays on screen for 4000 ms after the dialog is dismissed below, unless OK is pressed
        // first.
        final Snackbar snackbar = Snackbar.make(parentView, msg, 4000);
        snackbar.setAction(R.string.ok, view -> dismissSnackbar(snackbar, view));
        snackbar.show();

        dismissAllowingStateLoss();
    }

    private static void dismissSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    InvisibleMemberDialogPresenter createPresenter() {
        // Injection must come first, since it fills the three fields that the presenter
        // constructor takes.
        BrateVanApplication.getInstance().getInvisibleMemberComponent().inject(this);

        return new InvisibleMemberDialogPresenter(invisibleMemberInteractor,
                globalNewsDataSource, schedulersProvider);
    }

    /**
     * The child pages reach the shared presenter through this getter. It returns whatever the
     * binder has stored, which is null until bind has run.
     */
    public InvisibleMemberDialogPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void closeDialog() {
        dismissAllowingStateLoss();
    }
}
