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

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openWebPage(String url);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInvisibleMemberDialog();

    void updateCounters();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBoldMemberDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBounceDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showConfirmSocialNetworkDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openEmailChange();

    void updateMemberInvisible();

    void updateMemberBold();

    void updateCoins();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMessageDialog(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openProfileEditor();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProfileMessage(String message);
}
