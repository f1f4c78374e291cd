/*
 * Routes profile screen actions to the view. It refreshes on profile-update or search-filter news,
 * and opens the bounce, bold or invisible dialog on MyProfileEvent bus events. Both subscriptions
 * are set up in the constructor and released in onDestroy before the base teardown. The remaining
 * public methods each forward to a single view call.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.mvp.events.MyProfileEvent;
import com.bratevan.net.mvp.views.MyProfileView;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.SearchMembersFilterChangedEvent;
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@InjectViewState
public class MyProfilePresenter extends ParentMvpPresenter<MyProfileView> {

    private Disposable newsSubscription;

    public MyProfilePresenter(GlobalNewsDataSource globalNewsDataSource) {

        // No schedulers are applied, so onRefresh runs on the thread that emits the news. Because
        // doOnEach receives completion and error notifications as well as items, those also
        // trigger a refresh.
        this.newsSubscription = globalNewsDataSource
                .observeNews()
                .filter((news) -> isProfileUpdate(news))
                .doOnEach((notification) -> onProfileNews(notification))
                .subscribe();

        EventBus.getDefault().register(this);
    }

    private static boolean isProfileUpdate(GlobalNewsDataSource.GlobalNews globalNews) {
        return globalNews instanceof UpdatedMyProfileDataNews || globalNews instanceof SearchMembersFilterChangedEvent;
    }

    private void onProfileNews(Notification notification) {

        getViewState().onRefresh();
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void handleMyProfileEvent(MyProfileEvent event) {

        // Event types other than the three listed are ignored.
        switch (event.getType()) {

            case MAKE_BOUNCE:
                getViewState().showBounceDialog();
                break;

            case MAKE_BOLD:
                getViewState().showBoldMemberDialog();
                break;

            case MAKE_INVISIBLE:
                getViewState().showInvisibleMemberDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        newsSubscription.dispose();
        super.onDestroy();
    }

    public void openProfileEditor() {
        getViewState().openProfileEditor();
    }

    /**
     * The message is passed to the view as the page to open.
     */
    public void showProfileMessage(String message) {
        getViewState().openWebPage(message);
    }

    public void showProfileDialog() {
        getViewState().showConfirmSocialNetworkDialog();
    }

    /**
     * Opens the bold-member dialog, as the MAKE_BOLD event does.
     */
    public void showProfileLoading() {
        getViewState().showBoldMemberDialog();
    }

    /**
     * Opens the invisible-member dialog, as the MAKE_INVISIBLE event does.
     */
    public void hideProfileLoading() {
        getViewState().showInvisibleMemberDialog();
    }

    /**
     * Opens the bounce dialog, as the MAKE_BOUNCE event does.
     */
    public void showProfileEmpty() {
        getViewState().showBounceDialog();
    }
}
