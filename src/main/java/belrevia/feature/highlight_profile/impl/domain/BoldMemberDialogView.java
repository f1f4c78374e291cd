package belrevia.feature.highlight_profile.impl.domain;

import com.arellomobile.mvp.MvpView;

import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;

import java.util.List;

/**
 * What the bold dialog and its info and confirm pages show. Each page acts only on the calls that
 * concern it and leaves the others empty.
 */
public interface BoldMemberDialogView extends MvpView {
    void onEmpty();

    void onPricesLoaded(List prices);

    void onEmptyList();

    void onRetry();

    void openBoldMember();

    void showSnackbar(String message);

    void showToast(String message);

    void showProgress();

    void showCost(BoldCost cost);

    void showRootScreen();

    void showMessageDialog(String message);

    void setActionVisible(boolean visible);

    void setLoadingVisible(boolean visible);

    void refreshData();
}
