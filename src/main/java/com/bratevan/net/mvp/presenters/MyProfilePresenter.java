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

        // Only profile-data and search-filter news pass. doOnEach also sees error and completion
        // notifications, so those refresh the view too.
        this.newsSubscription = globalNewsDataSource
                .getNews()
                .filter((news) -> isProfileUpdate(news))
                .doOnEach((notification) -> onProfileNews(notification))
                .subscribe();

        EventBus.c().n(this);
    }

    private static boolean isProfileUpdate(GlobalNewsDataSource.GlobalNews globalNews) {
        return globalNews instanceof UpdatedMyProfileDataNews || globalNews instanceof SearchMembersFilterChangedEvent;
    }

    private void onProfileNews(Notification notification) {

        ((MyProfileView) i()).refresh();
    }

    /**
     * Default thread mode, so the view is called on the poster's thread.
     */
    @Subscribe
    public void handleMyProfileEvent(MyProfileEvent event) {

        // Event types other than these three are ignored.
        switch (event.getType()) {

            case MAKE_BOUNCE:
                ((MyProfileView) i()).makeBounce();
                break;

            case MAKE_BOLD:
                ((MyProfileView) i()).makeBold();
                break;

            case MAKE_INVISIBLE:
                ((MyProfileView) i()).makeInvisible();
                break;
        }
    }

    @Override
    public void j() {
        EventBus.c().p(this);
        newsSubscription.b();
        super.j();
    }

    public void openProfileEditor() {
        ((MyProfileView) i()).openProfileEditor();
    }

    public void showProfileMessage(String message) {
        ((MyProfileView) i()).showProfileMessage(message);
    }

    public void showProfileDialog() {
        ((MyProfileView) i()).showProfileDialog();
    }

    public void showProfileLoading() {
        ((MyProfileView) i()).showProfileLoading();
    }

    public void hideProfileLoading() {
        ((MyProfileView) i()).hideProfileLoading();
    }

    public void showProfileEmpty() {
        ((MyProfileView) i()).showProfileEmpty();
    }
}
