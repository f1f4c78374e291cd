/*
 * Keeps app-wide activity state in static fields, updated by the Android activity lifecycle
 * callbacks. Each created activity stays in one list until it is destroyed, and each paused
 * activity sits in a second list until it resumes, so the app counts as background once every live
 * activity is paused and as dead once none is alive. Callers pass actions to addActionAfterResume:
 * in background they wait in a queue that the next onActivityResumed drains, and otherwise they
 * run at once on the current activity. logout uses the same path to clear pending notification and
 * deep-link data.
 */
package com.bratevan.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.utils.domain.models.DeepLinkingDataModel;
import belrevia.core.utils.domain.models.NotificationDataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class ActivityLifecycleProcessing implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycleProcessing";
    /**
     * Set only by onEnterBackground when every live activity is paused; cleared by the next resume
     * or when the last activity is destroyed.
     */
    private static boolean isBackground = false;
    private static List<Activity> activities = new ArrayList<>();
    /**
     * Activities paused and not yet resumed or destroyed; background is detected when its size
     * equals that of activities, e.g. 2 alive and 2 paused.
     */
    private static List<Activity> pausedActivities = new ArrayList<>();
    // Last resumed activity, cleared when every activity is gone
    private static Activity[] currentActivityHolder = new Activity[1];
    /**
     * Each queued action runs at most once, because runPendingActions removes it right after
     * running it.
     */
    private static final List<OnActionsAfterResume> actionsAfterResume = new ArrayList<>();
    /**
     * Entries stay queued while other activities resume, until a matching resume drains them.
     */
    private static final List<OnActionsAfterResumeWithLogin> actionsAfterResumeWithLogin = new ArrayList<>();
    private static NotificationDataModel notificationData;
    private static DeepLinkingDataModel deepLinkingData;
    private static boolean logoutPending;

    Context context;

    PersistentDataPreferences_ preferences;

    /**
     * If an action throws, the loop stops before its remove call, so that action and every later
     * one stay queued.
     */
    private void runPendingActions(Activity activity) {
        Iterator<OnActionsAfterResume> iterator = actionsAfterResume.iterator();
        while (iterator.hasNext()) {
            OnActionsAfterResume action = iterator.next();
            if (action != null) action.runAfterResume(activity);
            iterator.remove();
        }
        // Login-dependent actions only run when the main activity (or a child of it) is resumed
        if (getAppActivity() != null && (getAppActivity() == activity || activity.getParent() == getAppActivity())) {
            Iterator<OnActionsAfterResumeWithLogin> loginIterator = actionsAfterResumeWithLogin.iterator();
            while (loginIterator.hasNext()) {
                OnActionsAfterResumeWithLogin action = loginIterator.next();
                if (action != null) action.runAfterResumeWithLogin(activity);
                loginIterator.remove();
            }
        }
    }

    /**
     * Three cases: in background the action is queued for the next resume; in foreground it runs
     * now with the last resumed activity; when dead it is dropped. Since onAllActivitiesClosed
     * clears isBackground, an action added after the last activity is gone is dropped, not queued.
     */
    public static void addActionAfterResume(OnActionsAfterResume action) {
        if (isBackground) {
            actionsAfterResume.add(action);
        } else if (!isDead()) {
            action.runAfterResume(getCurrentActivity());
        }
    }

    public static List<Activity> getActivities() {
        return activities;
    }

    /**
     * Scans in creation order and returns the first AppActivity found, or null when none is alive.
     */
    public static AppActivity getAppActivity() {
        for (int index = 0; index < activities.size(); index++) {
            Activity activity = activities.get(index);
            if (activity instanceof AppActivity) {
                return (AppActivity) activity;
            }
        }
        return null;
    }

    /**
     * Can still hold an activity that was destroyed while others stayed alive; it is nulled only
     * when the list empties.
     */
    public static synchronized Activity getCurrentActivity() {
        return currentActivityHolder[0];
    }

    public static DeepLinkingDataModel getDeepLinkingData() {
        return deepLinkingData;
    }

    public static NotificationDataModel getNotificationData() {
        return notificationData;
    }

    public static boolean isBackground() {
        return isBackground;
    }

    public static boolean isDead() {
        return activities.size() == 0;
    }

    public static boolean isBackgroundOrDead() {
        return isBackground() || isDead();
    }

    private static void resetPendingData(Context context) {
        if (notificationData != null || deepLinkingData != null) {
            setNotificationData(null);
            setDeepLinkingData(null);
        }
    }

    /**
     * A non-null AppActivity means the list is not empty, so isDead is false and exactly one
     * branch runs: the reset is queued in background, or run at once otherwise.
     */
    public static void logout() {
        Log.e(TAG, "logout " + logoutPending);
        if (getAppActivity() != null) {
            logoutPending = true;
            OnActionsAfterResume resetAction = context -> resetPendingData(context);
            if (isBackground) {
                Log.e(TAG, "logout isBackground");
                actionsAfterResume.add(resetAction);
            } else if (!isDead()) {
                Log.e(TAG, "logout !isDead");
                resetAction.runAfterResume(getCurrentActivity());
            }
        }
    }

    /**
     * The config reload comes first, ahead of every recreate call on the live activities.
     */
    public static void recreateActivities() {
        BrateVanApplication.getInstance().getAppConfig().reload();

        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            activity.recreate();
        }
    }

    private void clearSession() {
        preferences.sessionData().clear();
    }

    public static void setDeepLinkingData(DeepLinkingDataModel deepLinkingData) {
        ActivityLifecycleProcessing.deepLinkingData = deepLinkingData;
    }

    public static void setLogoutPending(boolean logoutPending) {
        ActivityLifecycleProcessing.logoutPending = logoutPending;
    }

    public static void setNotificationData(NotificationDataModel notificationData) {
        ActivityLifecycleProcessing.notificationData = notificationData;
    }

    public interface OnActionsAfterResume {
        void runAfterResume(Context activity);
    }

    public interface OnActionsAfterResumeWithLogin {
        void runAfterResumeWithLogin(Context activity);
    }

    /**
     * Called after each pause; with 3 live activities it sets isBackground only on the third
     * pause, and an empty list never counts as background.
     */
    void onEnterBackground() {
        if (activities.size() > 0 && activities.size() == pausedActivities.size()) {
            long currentTimeMillis = System.currentTimeMillis();
            FirebaseCrashlytics.getInstance().log("background date=" + currentTimeMillis);
            isBackground = true;
        }
    }

    /**
     * Guarded on an empty list so only the last destroy clears the session data, forgets the
     * current activity and leaves background state; clearSession needs preferences to be set by
     * then.
     */
    void onAllActivitiesClosed() {
        if (activities.size() == 0) {
            clearSession();
            currentActivityHolder[0] = null;
            isBackground = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Stored before the queues are drained so actions that call getCurrentActivity get this
        // activity.
        currentActivityHolder[0] = activity;
        if (isBackground) {
            long currentTimeMillis = System.currentTimeMillis();
            FirebaseCrashlytics.getInstance().log("foreground date=" + currentTimeMillis);
            isBackground = false;
        }
        pausedActivities.remove(activity);
        runPendingActions(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Added before the check so this pause counts toward the all-paused test.
        pausedActivities.add(activity);
        onEnterBackground();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removed from both lists so a destroyed activity no longer counts as paused, then the
        // empty check may end the session.
        activities.remove(activity);
        pausedActivities.remove(activity);
        onAllActivitiesClosed();
    }
}
