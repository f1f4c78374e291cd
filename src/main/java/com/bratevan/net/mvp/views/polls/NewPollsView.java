/*
 * Declares the calls a presenter makes on the new polls list: messages, loading state, pages of
 * polls with a hasMore flag, and empty or content states.
 */
package com.bratevan.net.mvp.views.polls;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface NewPollsView extends MvpView {
    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void setStopLoading(boolean stopLoading);

    void showPolls(List polls, boolean hasMore);

    void onEmpty();

    void showEmptyPlaceholder(String header, String message);

    void showContent();
}
