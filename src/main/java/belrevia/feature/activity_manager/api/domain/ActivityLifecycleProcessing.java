/*
 * Keeps a process-wide picture of the app's screens, fed by the application's activity callbacks
 * and by fragment callbacks attached to each FragmentActivity it sees created. Create and destroy
 * fill and empty the activity list, start and stop move the counter behind isInBackground, and
 * resume and pause set and clear the single resumed activity. Fragments join the visible list on
 * resume and leave it on pause. Every change and read of this state holds this object's monitor.
 */
package belrevia.feature.activity_manager.api.domain;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Tracks the app's activities from the moment it is built: which are alive, which one is resumed,
 * which fragments are visible, and whether the app is in background. It registers itself with the
 * application, so build it once per process.
 */
public class ActivityLifecycleProcessing implements Application.ActivityLifecycleCallbacks {
    private final Class<? extends Activity> mainActivityClass;
    /**
     * Holds only activities created after registration, in creation order; earlier ones are never
     * listed.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final List<Fragment> visibleFragments = new ArrayList<>();
    /**
     * Cleared on pause or destroy only if it is still the same activity, so if B resumed after A,
     * a late pause of A leaves B.
     */
    @Nullable
    private Activity resumedActivity;
    // Started and not yet stopped. Zero means no activity is on screen.
    private int startedCount;

    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
            synchronized (ActivityLifecycleProcessing.this) {
                // Keeps a fragment listed once even if it resumes twice without a pause.
                if (!visibleFragments.contains(fragment)) {
                    visibleFragments.add(fragment);
                }
            }
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
            synchronized (ActivityLifecycleProcessing.this) {
                visibleFragments.remove(fragment);
            }
        }
    };

    /**
     * Registration happens here, so each instance built starts listening at once.
     */
    @Inject
    public ActivityLifecycleProcessing(
            Context context,
            Class<? extends Activity> mainActivityClass,
            PersistentAppPreferencesDataSource persistentAppPreferencesDataSource,
            GlobalNewsDataSource globalNewsDataSource
    ) {
        this.mainActivityClass = mainActivityClass;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    public synchronized Activity getResumedActivity() {
        return resumedActivity;
    }

    /**
     * The first live instance of the main activity class, or null.
     */
    @Nullable
    public synchronized Activity getMainActivity() {
        // Oldest first, so of two live main activities the earlier wins; isInstance also matches
        // subclasses.
        for (Activity activity : activities) {
            if (mainActivityClass.isInstance(activity)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * A copy, in the order the fragments were resumed.
     */
    public synchronized List<Fragment> getVisibleFragments() {
        // Copied under the lock, so callers can iterate while callbacks keep changing the list.
        return new ArrayList<>(visibleFragments);
    }

    /**
     * Live activities, oldest first; a copy.
     */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    public synchronized boolean isInBackground() {
        // Two started activities give 2, and only after both stop does this read true; it is also
        // true before any start.
        return startedCount == 0;
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
        // Recursive registration also tracks fragments nested inside other fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public synchronized void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public synchronized void onActivityPaused(@NonNull Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public synchronized void onActivityStopped(@NonNull Activity activity) {
        // Clamped at zero: an activity started before registration can still report a stop, which
        // would push the count to -1 and make its next start read as background.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        // Drops this object's reference to the activity.
        activities.remove(activity);
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        }
    }
}
