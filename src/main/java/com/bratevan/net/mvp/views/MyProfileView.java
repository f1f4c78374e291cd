package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface MyProfileView extends MvpView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void hideRefreshing();

    void onRefresh();

    void updateAbonement();

    void openWebPage(String url);

    void showInvisibleMemberDialog();

    void updateCounters();

    void showBoldMemberDialog();

    void showBounceDialog();

    void showConfirmSocialNetworkDialog();

    void openEmailChange();

    void updateMemberInvisible();

    void updateMemberBold();

    void updateCoins();

    void showMessageDialog(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openProfileEditor();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProfileMessage(String message);
}
