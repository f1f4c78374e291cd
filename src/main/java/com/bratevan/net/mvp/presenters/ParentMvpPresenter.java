/*
 * Base for the app's Moxy presenters. It gives each subclass the user preferences, persistent
 * preferences, RestService and user command, all taken from the application when the presenter is
 * created. On destroy it nulls those fields and releases both its RxJava 1 and RxJava 2
 * subscription holders. Subclasses use restService and userCommand in their request chains.
 */
package com.bratevan.net.mvp.presenters;

import android.content.res.Resources;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.presentation.common.ParentMvpView;
import belrevia.core.utils.rest.RestService;

import io.reactivex.disposables.CompositeDisposable;

import rx.subscriptions.CompositeSubscription;

public abstract class ParentMvpPresenter<View extends MvpView> extends MvpPresenter<View> {

    protected UserPreferences_ userPreferences = BrateVanApplication.getUserPreferences();
    protected PersistentDataPreferences_ persistentPreferences = BrateVanApplication.getPersistentDataPreferences();
    protected RestService restService = RestService.getInstance(BrateVanApplication.getInstance());
    protected UserCommand userCommand = BrateVanApplication.getUserCommand();

    /**
     * These holders for RxJava 1 subscriptions and RxJava 2 disposables are private, so only this
     * class can add to them.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // The parent teardown runs first, and after it the shared fields are null. Subclasses call
        // super.onDestroy() last so their own cleanup still runs while the fields are set.
        super.onDestroy();

        userPreferences = null;
        persistentPreferences = null;
        restService = null;
        userCommand = null;

        // The RxJava 1 holder is unsubscribed and nulled only when it holds something; an empty
        // holder stays set.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        // clear disposes everything held and keeps the holder usable, unlike dispose.
        disposables.clear();
    }

    /**
     * Resources come from the application instance, not from a view context.
     */
    public Resources getResources() {
        return BrateVanApplication.getInstance().getResources();
    }
}
