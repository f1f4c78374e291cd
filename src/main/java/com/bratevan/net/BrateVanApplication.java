/*
 * Starts the process in a fixed order in onCreate, then serves as a process-wide locator. Static
 * getters reach the single instance, and instance methods expose the two graphs, the preferences
 * and small repositories. The static instance and the loggedOut flag are shared by every caller.
 * The appPreferences file holds the launch count, the saved-login and last-active values, the bold
 * label switch and the pending sign-in hash. Legacy subcomponents are built lazily under the
 * object's lock, and a clear method lets the next request build a fresh one with a new module.
 */
package com.bratevan.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bratevan.module_injector.BaseDependencies;
import com.bratevan.net.application.coil.CoilKt;
import com.bratevan.net.data.cleanliness.CleanTemporaryFilesWorker;
import com.bratevan.net.data.main.common.SubscriptionButtonDynamicTitleDataSource;
import com.bratevan.net.di.application.retrofit.RetrofitModule;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.di.appscope.component.AppScopedComponent;
import com.bratevan.net.di.appscope.worker.BelreviaWorkerFactory;
import com.bratevan.net.di.application.AppModule;
import com.bratevan.net.di.innernotification.InnerNotificationsComponent;
import com.bratevan.net.di.innernotification.InnerNotificationsModule;
import com.bratevan.net.di.installreferrer.InstallReferrerComponent;
import com.bratevan.net.di.installreferrer.InstallReferrerModule;
import com.bratevan.net.di.invitefriends.InviteFriendsComponent;
import com.bratevan.net.di.invitefriends.InviteFriendsModule;
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureComponent;
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureModule;
import com.bratevan.net.di.main.welcome.MainWelcomeComponent;
import com.bratevan.net.di.main.welcome.MainWelcomeModule;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkComponent;
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule;
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockComponent;
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockModule;
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberComponent;
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberModule;
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberComponent;
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberModule;
import com.bratevan.net.di.pushnotifications.PushNotificationsComponent;
import com.bratevan.net.di.pushnotifications.PushNotificationsModule;
import com.bratevan.net.di.sendinggift.SendingGiftComponent;
import com.bratevan.net.di.sendinggift.SendingGiftModule;
import com.bratevan.net.di.settings.about.AboutAppComponent;
import com.bratevan.net.di.settings.about.AboutAppModule;
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleComponent;
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleModule;
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingComponent;
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingModule;
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingComponent;
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingModule;
import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.impl.presentation.ServicesExtensionKt;
import com.bratevan.net.presentation.common.ContextExtensionsKt;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.command.UserCommand_;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.database.AppDatabase;
import belrevia.core.utils.database.restlogging.JustRestRequestsDao;
import belrevia.core.utils.di.general.HasComponentDependencies;
import belrevia.core.utils.di.general.ScopedComponent;
import belrevia.core.utils.domain.models.DeepLinkingDataModel;
import belrevia.core.utils.domain.models.NotificationDataModel;
import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.helpers.DeviceInfoHelper;
import belrevia.core.utils.presentation.common.LocaleProvider;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberConfirmFragment;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment;
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberInfoFragment;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetApi;
import belrevia.widget.new_members.api.NewMembersWidgetApi;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Retrofit;

/**
 * The application object. It builds the two dependency graphs once per process: the app-scope
 * graph (AppComponent, held by the component holder, which also fills the fields below and serves
 * the features' dependencies by class) and the legacy graph whose subcomponents the older screens
 * inject from. It registers the activity tracking, the process lifecycle listener and Coil, and
 * gives WorkManager its worker factory.
 */
public class BrateVanApplication extends Application implements InteropLegacyApplication,
        HasComponentDependencies, androidx.work.Configuration.Provider, LocaleProvider {

    private static final String TAG = "BrateVanApplication";
    /** Sent as apiver by the network layer; chat image links carry the same value. */
    private static final String API_VERSION = "1.1";
    private static final String APP_VERSION = "1.80.16";
    /**
     * Keys in the appPreferences file: the launch counter, the saved-login and last-active values
     * from the legacy interface, the pending sign-in hash and the bold label switch.
     */
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_SAVE_LOGIN = "save_login";
    private static final String KEY_LAST_ACTIVE_TIME = "last_active_time";
    private static final String KEY_AUTH_HASH = "auth_hash";
    private static final String KEY_BOLD_LABEL_HIDDEN = "bold_label_hidden";
    /**
     * 100 MiB, computed as a long: 100 × 1024 × 1024 = 104,857,600 bytes. The LRU evictor in
     * getSimpleCache drops the least recently used entries above it.
     */
    private static final long POPUP_VIDEO_CACHE_BYTES = 100L * 1024 * 1024;

    /**
     * Set at the very start of onCreate. Before that the static getters see null, so
     * getAppContext, getToken or getUserPreferences would throw a NullPointerException.
     */
    private static BrateVanApplication instance;
    /**
     * Static and kept only in memory, so it is false again in every new process whatever happened
     * before.
     */
    private static boolean loggedOut;

    /** Filled by the app-scope graph (BrateVanApplication_MembersInjector). */
    Map<Class<?>, Provider<?>> dependencyMap;
    /**
     * Handed to WorkManager by getWorkManagerConfiguration. Like the other package-private fields
     * here, it is null until inject runs in onCreate.
     */
    BelreviaWorkerFactory belreviaWorkerFactory;
    ServerDrivenAppConfigFeatureApi serverDrivenAppConfigFeatureApi;
    NewMembersWidgetApi newMembersWidgetApi;
    FavoriteMembersWidgetApi favoriteMembersWidgetApi;
    GlobalNewsDataSource globalNewsDataSource;
    /**
     * Touched in onCreate so that its activity tracker exists from the start.
     */
    ActivityManagerFeatureApi activityManagerFeatureApi;
    PopupsFeatureApi popupsFeatureApi;
    DispatchersProvider dispatchersProvider;

    /**
     * Wraps the application context with the app's language; AppConfig.reload swaps in a new
     * wrapped context after a language change.
     */
    private ContextHolder contextHolder;
    private AppComponentHolder componentHolder;
    /**
     * The older graph; every legacy subcomponent getter below derives its subcomponent from it.
     */
    private com.bratevan.net.di.application.AppComponent legacyComponent;
    private PersistentDataPreferences_ persistentDataPreferences;
    private UserPreferences_ userPreferences;
    private SharedPreferences appPreferences;
    /**
     * An inner, non-static class, so reload can reach this application's resources and
     * contextHolder.
     */
    private final AppConfig appConfig = new AppConfig();
    private final LocaleRepository localeRepository = new LocaleRepository();
    private AuthHashRepository authHashRepository;
    private final SubscriptionButtonDynamicTitleDataSource subscriptionButtonDynamicTitleDataSource =
            new SubscriptionButtonDynamicTitleDataSource() {
            };
    /**
     * Built on first use by getSimpleCache, under the object's lock.
     */
    private SimpleCache simpleCache;
    /**
     * Null when the device has no colour emoji font or it failed to load.
     */
    private Typeface emojiTypeface;
    /**
     * Starts true; only setNotificationsEnabled changes it.
     */
    private boolean notificationsEnabled = true;

    // Legacy subcomponents, built on first use and kept until cleared.
    private ConfirmSocialNetworkComponent confirmSocialNetworkComponent;
    private EditGayBlockComponent editGayBlockComponent;
    private InnerNotificationsComponent innerNotificationsComponent;
    private GayDataCaptureComponent gayDataCaptureComponent;
    private MainWelcomeComponent mainWelcomeComponent;
    private AboutAppComponent aboutAppComponent;
    private LpRestLoggingComponent lpRestLoggingComponent;
    private RestLoggingComponent restLoggingComponent;
    private PushNotificationsComponent pushNotificationsComponent;
    private InviteFriendsComponent inviteFriendsComponent;
    private InstallReferrerComponent installReferrerComponent;
    private ChangeAppLocaleComponent changeAppLocaleComponent;
    private InvisibleMemberComponent invisibleMemberComponent;
    private HighlightedMemberComponent highlightedMemberComponent;
    private SendingGiftComponent sendingGiftComponent;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and before anything else, because getUserCommand (used
        // below for the legacy graph) and the other static getters read instance.
        instance = this;
        super.onCreate();
        // Created first because the theme is read from it before any screen is shown.
        persistentDataPreferences = new PersistentDataPreferences_(this);
        // the theme chosen in "about the app" is kept on the device and applies from the start
        String theme = persistentDataPreferences.appTheme().get();
        // Calling equals on the literals tolerates null. "dark" gives night mode and "light" gives
        // day mode; anything else, including an unset value, follows the system.
        AppCompatDelegate.setDefaultNightMode("dark".equals(theme) ? AppCompatDelegate.MODE_NIGHT_YES
                : "light".equals(theme) ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        userPreferences = new UserPreferences_(this);
        // The same file AndroidModule hands out as the app's SharedPreferences.
        appPreferences = getSharedPreferences(BrateVanApplication.class.getName(), Context.MODE_PRIVATE);
        // Reads the old count before writing, so the stored value includes this launch. On a fresh
        // install 0 becomes 1, which isFirstLaunch treats as first; the second start stores 2.
        // apply updates the in-memory value at once, so getLaunchCount sees the new count
        // immediately.
        appPreferences.edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).apply();
        // Needs appPreferences, so it comes after the file is opened.
        authHashRepository = new AuthHashRepository(appPreferences);
        contextHolder = new ContextHolder(ContextExtensionsKt.withAppLocale(this));

        // Built before inject is called, so the package-private fields are filled before the rest
        // of onCreate uses them.
        componentHolder = new AppComponentHolder(new AppScopedComponent(contextHolder));
        // Fills dependencyMap, the worker factory, the feature APIs, globalNewsDataSource and
        // dispatchersProvider. The activity manager and process lifecycle steps below rely on
        // these being set.
        componentHolder.getComponent().inject(this);
        // Built after instance is set, because getUserCommand reads it; the RetrofitModule
        // receives that user command.
        legacyComponent = com.bratevan.net.di.application.DaggerAppComponent.builder()
                .setAppModule(new AppModule(contextHolder))
                .setRetrofitModule(new RetrofitModule(getUserCommand()))
                .build();

        // Its context and preferences fields are assigned before registration, so the first
        // callback already sees them.
        ActivityLifecycleProcessing activityLifecycleProcessing = new ActivityLifecycleProcessing();
        activityLifecycleProcessing.context = this;
        activityLifecycleProcessing.preferences = persistentDataPreferences;
        registerActivityLifecycleCallbacks(activityLifecycleProcessing);
        // Builds the activity manager's own tracker, which registers itself with this application.
        activityManagerFeatureApi.getActivityManagerDataSource();
        // Process start and stop are reported to AppLifecycleListener, which is given the global
        // news source.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener(globalNewsDataSource));
        CoilKt.setupCoil(this);
        // Loaded once per process and kept; getEmojiTypeface returns this value, null included.
        emojiTypeface = loadEmojiTypeface();
        // Old voice recordings are cleaned once a start.
        WorkManager.getInstance(this).enqueueUniqueWork(CleanTemporaryFilesWorker.class.getName(),
                ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(CleanTemporaryFilesWorker.class));
    }

    /**
     * The device's colour emoji font when the system has one, else null and texts use the default
     * family.
     */
    private static Typeface loadEmojiTypeface() {
        // A fixed system path. On a device without this file the method returns null without
        // touching Typeface.
        File font = new File("/system/fonts/NotoColorEmoji.ttf");
        if (!font.exists()) return null;
        try {
            // Typeface.createFromFile throws a RuntimeException when it cannot read the font; that
            // case is logged as a warning and turned into null.
            return Typeface.createFromFile(font);
        } catch (RuntimeException e) {
            Log.w(TAG, "emoji font " + e.getMessage());
            return null;
        }
    }

    public static BrateVanApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static UserCommand getUserCommand() {
        // Takes instance as its context, so it works only once onCreate has set it.
        return UserCommand_.getInstance_(instance);
    }

    public static UserPreferences_ getUserPreferences() {
        return instance.userPreferences;
    }

    public static PersistentDataPreferences_ getPersistentDataPreferences() {
        return instance.persistentDataPreferences;
    }

    /** The session token, empty when nobody is signed in. */
    public static String getToken() {
        // getAuthToken may return null; callers of this method get an empty string instead.
        String token = instance.getAuthToken();
        return token != null ? token : "";
    }

    public static String getApiVersion() {
        return API_VERSION;
    }

    /** The stored signed-in member, or null. */
    public static User getUserData() {
        return getUserCommand().getUserData();
    }

    /**
     * Marks the member as signed out: isUserLoggedIn answers false until the flag is cleared, and
     * pending push and link data are dropped.
     */
    public static void setLoggedOut(boolean value) {
        // Only true triggers the logout in ActivityLifecycleProcessing. Passing false just clears
        // the flag, so isUserLoggedIn depends on the token again.
        loggedOut = value;
        if (value) {
            ActivityLifecycleProcessing.logout();
        }
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        FirebaseAnalytics.getInstance(instance).setAnalyticsCollectionEnabled(enabled);
    }

    // ---- app-scope graph ----

    public AppComponentHolder getComponentHolder() {
        return componentHolder;
    }

    @NonNull
    @Override
    public BaseDependencies getDependencies(@NonNull Class<?> dependenciesClass) {
        // Keyed by the exact dependencies class; a subclass or interface that is not itself a key
        // does not match.
        Provider<?> provider = dependencyMap.get(dependenciesClass);
        if (provider == null) {
            // A missing entry fails with an exception here rather than handing the feature null.
            throw new IllegalStateException("No dependencies for " + dependenciesClass.getName());
        }
        // Calls the provider on every request, so whether features share one dependencies object
        // depends on that provider. The cast throws a ClassCastException if the provided object is
        // not a BaseDependencies.
        return (BaseDependencies) provider.get();
    }

    @NonNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Each call builds a new configuration around the injected belreviaWorkerFactory.
        return new androidx.work.Configuration.Builder()
                .setWorkerFactory(belreviaWorkerFactory)
                .build();
    }

    public GlobalNewsDataSource getGlobalNewsDataSource() {
        return globalNewsDataSource;
    }

    public PopupDataStore getPopupDataStore() {
        // Asks the popups API on every call; nothing is cached here.
        return popupsFeatureApi.getPopupDataStore();
    }

    public SubscriptionButtonDynamicTitleDataSource getSubscriptionButtonDynamicTitleDataSource() {
        return subscriptionButtonDynamicTitleDataSource;
    }

    public ContextHolder getContextHolder() {
        return contextHolder;
    }

    /** One cache per process for the popup videos; media3 allows one instance per folder. */
    public synchronized SimpleCache getSimpleCache() {
        // The check and the construction run under the object's lock, so concurrent first calls
        // still create a single SimpleCache for the popup_videos folder in the cache directory.
        if (simpleCache == null) {
            simpleCache = new SimpleCache(
                    new File(getCacheDir(), "popup_videos"),
                    new LeastRecentlyUsedCacheEvictor(POPUP_VIDEO_CACHE_BYTES),
                    new StandaloneDatabaseProvider(this));
        }
        return simpleCache;
    }

    public Typeface getEmojiTypeface() {
        return emojiTypeface;
    }

    public AuthHashRepository getAuthHashRepository() {
        return authHashRepository;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public LocaleRepository getLocaleRepository() {
        return localeRepository;
    }

    /** Sends a line to the backend's remote debug log. */
    public void sendLog(String message) {
        // Goes through the app-scope graph on each call and tags the line with this class's TAG.
        componentHolder.getComponent().getRemoteDebugDataSource().sendLog(message, TAG);
    }

    public boolean isBoldLabelHidden() {
        // False when the key was never written.
        return appPreferences.getBoolean(KEY_BOLD_LABEL_HIDDEN, false);
    }

    public void setBoldLabelHidden(boolean hidden) {
        appPreferences.edit().putBoolean(KEY_BOLD_LABEL_HIDDEN, hidden).apply();
    }

    public boolean isVerified() {
        User user = getUserData();
        // Verified means the profile flag equals exactly 1; without a stored member the answer is
        // false.
        return user != null && user.getProfileVerified() == 1;
    }

    /** True while the member's subscription is paid (open or closed). */
    public boolean hasAbonement() {
        User user = getUserData();
        // Any status starting with "paid" counts, whatever follows it; without a stored member the
        // answer is false.
        return user != null && user.getAbonementStatus().startsWith("paid");
    }

    public int coins() {
        User user = getUserData();
        // 0 when no member is stored.
        return user != null ? user.getBalance() : 0;
    }

    // ---- locale ----

    /** The language chosen in the app, else the device's when the app offers it, else English. */
    public Locale getSuitableLocale() {
        // An explicit choice wins and is used as given, without checking it against the offered
        // languages.
        String chosen = persistentDataPreferences.localePreference.getLocale();
        if (chosen != null && !chosen.isEmpty()) {
            return new Locale(chosen);
        }
        // Reads the system configuration, not the application's, so a locale applied by
        // AppConfig.reload does not feed back into this choice.
        String language = android.content.res.Resources.getSystem().getConfiguration().locale.getLanguage();
        // The system can report Hebrew under the old code "iw". It is mapped to "he" before
        // matching, so a device set to Hebrew gets Locale("he") when "he" is in the build's list.
        if ("iw".equals(language)) language = "he";
        for (String supported : BuildConfig.supportedLocales) {
            if (supported.equals(language)) return new Locale(language);
        }
        // Reached with no chosen language and a device language missing from the list; both cases
        // give English.
        return new Locale("en");
    }

    @NonNull
    @Override
    public Locale getLocale() {
        return getSuitableLocale();
    }

    /** Applies a newly chosen language to the application's resources and context holder. */
    public void onLocaleChanged() {
        // Only reloads the configuration; screens already shown are not recreated here.
        appConfig.reload();
    }

    // ---- legacy graph ----

    public synchronized ConfirmSocialNetworkComponent getConfirmSocialNetworkComponent() {
        // The pattern for every legacy getter below: the first call builds the subcomponent with a
        // new module and keeps it, and later calls return the same one until its clear method
        // runs, after which the next call builds a new one. The getter and its clear method share
        // the object's lock, so a clear cannot interleave with a build.
        if (confirmSocialNetworkComponent == null) {
            confirmSocialNetworkComponent = legacyComponent.confirmSocialNetworkComponent(new ConfirmSocialNetworkModule());
        }
        return confirmSocialNetworkComponent;
    }

    public synchronized void clearConfirmSocialNetworkComponent() {
        // Only drops this reference; objects already injected keep what they received.
        confirmSocialNetworkComponent = null;
    }

    public synchronized EditGayBlockComponent getEditGayBlockComponent() {
        if (editGayBlockComponent == null) {
            editGayBlockComponent = legacyComponent.editGayBlockComponent(new EditGayBlockModule());
        }
        return editGayBlockComponent;
    }

    public synchronized void clearEditGayBlockComponent() {
        editGayBlockComponent = null;
    }

    public synchronized InnerNotificationsComponent getInnerNotificationsComponent() {
        if (innerNotificationsComponent == null) {
            innerNotificationsComponent = legacyComponent.innerNotificationsComponent(new InnerNotificationsModule());
        }
        return innerNotificationsComponent;
    }

    public synchronized void clearInnerNotificationsComponent() {
        innerNotificationsComponent = null;
    }

    public synchronized GayDataCaptureComponent getGayDataCaptureComponent() {
        if (gayDataCaptureComponent == null) {
            gayDataCaptureComponent = legacyComponent.gayDataCaptureComponent(new GayDataCaptureModule());
        }
        return gayDataCaptureComponent;
    }

    public synchronized void clearGayDataCaptureComponent() {
        gayDataCaptureComponent = null;
    }

    public synchronized MainWelcomeComponent getMainWelcomeComponent() {
        if (mainWelcomeComponent == null) {
            mainWelcomeComponent = legacyComponent.mainWelcomeComponent(new MainWelcomeModule());
        }
        return mainWelcomeComponent;
    }

    public synchronized void clearMainWelcomeComponent() {
        mainWelcomeComponent = null;
    }

    public synchronized AboutAppComponent getAboutAppComponent() {
        if (aboutAppComponent == null) {
            aboutAppComponent = legacyComponent.aboutAppComponent(new AboutAppModule());
        }
        return aboutAppComponent;
    }

    public synchronized void clearAboutAppComponent() {
        aboutAppComponent = null;
    }

    public synchronized LpRestLoggingComponent getLpRestLoggingComponent() {
        if (lpRestLoggingComponent == null) {
            lpRestLoggingComponent = legacyComponent.lpRestLoggingComponent(new LpRestLoggingModule());
        }
        return lpRestLoggingComponent;
    }

    public synchronized void clearLpRestLoggingComponent() {
        lpRestLoggingComponent = null;
    }

    public synchronized RestLoggingComponent getRestLoggingComponent() {
        if (restLoggingComponent == null) {
            restLoggingComponent = legacyComponent.restLoggingComponent(new RestLoggingModule());
        }
        return restLoggingComponent;
    }

    public synchronized void clearRestLoggingComponent() {
        restLoggingComponent = null;
    }

    public synchronized PushNotificationsComponent getPushNotificationsComponent() {
        if (pushNotificationsComponent == null) {
            pushNotificationsComponent = legacyComponent.pushNotificationsComponent(new PushNotificationsModule());
        }
        return pushNotificationsComponent;
    }

    public synchronized void clearPushNotificationsComponent() {
        pushNotificationsComponent = null;
    }

    public synchronized InviteFriendsComponent getInviteFriendsComponent() {
        if (inviteFriendsComponent == null) {
            inviteFriendsComponent = legacyComponent.inviteFriendsComponent(new InviteFriendsModule());
        }
        return inviteFriendsComponent;
    }

    public synchronized void clearInviteFriendsComponent() {
        inviteFriendsComponent = null;
    }

    public synchronized InstallReferrerComponent getInstallReferrerComponent() {
        if (installReferrerComponent == null) {
            installReferrerComponent = legacyComponent.installReferrerComponent(new InstallReferrerModule());
        }
        return installReferrerComponent;
    }

    public synchronized void clearInstallReferrerComponent() {
        installReferrerComponent = null;
    }

    public synchronized ChangeAppLocaleComponent getChangeAppLocaleComponent() {
        if (changeAppLocaleComponent == null) {
            changeAppLocaleComponent = legacyComponent.changeAppLocaleComponent(new ChangeAppLocaleModule());
        }
        return changeAppLocaleComponent;
    }

    public synchronized void clearChangeAppLocaleComponent() {
        changeAppLocaleComponent = null;
    }

    public synchronized InvisibleMemberComponent getInvisibleMemberComponent() {
        if (invisibleMemberComponent == null) {
            invisibleMemberComponent = legacyComponent.invisibleMemberComponent(new InvisibleMemberModule());
        }
        return invisibleMemberComponent;
    }

    public synchronized void clearInvisibleMemberComponent() {
        invisibleMemberComponent = null;
    }

    public synchronized HighlightedMemberComponent getHighlightedMemberComponent() {
        if (highlightedMemberComponent == null) {
            highlightedMemberComponent = legacyComponent.highlightedMemberComponent(new HighlightedMemberModule());
        }
        return highlightedMemberComponent;
    }

    public synchronized void clearHighlightedMemberComponent() {
        highlightedMemberComponent = null;
    }

    public synchronized SendingGiftComponent getSendingGiftComponent() {
        if (sendingGiftComponent == null) {
            sendingGiftComponent = legacyComponent.sendingGiftComponent(new SendingGiftModule());
        }
        return sendingGiftComponent;
    }

    public synchronized void clearSendingGiftComponent() {
        sendingGiftComponent = null;
    }

    // ---- InteropLegacyApplication ----

    @Override
    public boolean isFirstLaunch() {
        // onCreate has already counted this start, so a fresh install reads 1 and any later start
        // reads 2 or more.
        return getLaunchCount() <= 1;
    }

    @NonNull
    @Override
    public Retrofit getRetrofit() {
        // Served from the app-scope graph's network API, not from the legacy graph's
        // RetrofitModule.
        return componentHolder.getComponent().getCoreNetworkApi().getAltRetrofit();
    }

    /** The member's profile source (MyProfileDataSource). */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getCachedData() {
        // An unchecked cast: the caller's T decides the type. A mismatch surfaces as a
        // ClassCastException where the caller uses the result, not here.
        return (T) componentHolder.getComponent().getMyProfileFeatureApi().getMyProfileDataSource();
    }

    /** The session's location source (LocationDataSource). */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getSessionData() {
        // Same unchecked pattern as getCachedData, with the location data source.
        return (T) componentHolder.getComponent().getLocationFeatureApi().getLocationDataSource();
    }

    @Override
    public void setSaveLogin(boolean saveLogin) {
        // apply writes in the background, but reads of this preferences object see the value at
        // once; setLastActiveTime works the same way.
        appPreferences.edit().putBoolean(KEY_SAVE_LOGIN, saveLogin).apply();
    }

    @Override
    public void setLastActiveTime(long time) {
        appPreferences.edit().putLong(KEY_LAST_ACTIVE_TIME, time).apply();
    }

    @NonNull
    @Override
    public String getAppVersion() {
        return APP_VERSION;
    }

    /** Launches of the app counted over its installation, this one included. */
    @Override
    public int getLaunchCount() {
        return appPreferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    @Override
    public boolean isUserLoggedIn() {
        // A null or empty token always gives false. A stored token after setLoggedOut(true) also
        // gives false; a non-empty token with the flag cleared gives true.
        String token = getAuthToken();
        return !loggedOut && token != null && !token.isEmpty();
    }

    @Override
    public String getAuthToken() {
        // Read through the app-scope graph on every call, so it returns the token stored at that
        // moment.
        return componentHolder.getComponent().getCoreAppPreferencesApi().getUserAppPreferencesDataSource().getToken();
    }

    @NonNull
    @Override
    public String getClientUdid() {
        return DeviceInfoHelper.getDeviceUuid(this);
    }

    @NonNull
    @Override
    public JustRestRequestsDao getRestRequestsDao() {
        return AppDatabase.Companion.getDatabase(this).getJustRestRequestsDao();
    }

    @Override
    public void runAfterResume(@NonNull Function1<? super Activity, Unit> onActionsAfterResume) {
        // The queued action receives a context, which is cast to Activity before the Kotlin
        // function runs; it throws a ClassCastException if it is ever run with anything but an
        // activity.
        ActivityLifecycleProcessing.addActionAfterResume(context -> onActionsAfterResume.invoke((Activity) context));
    }

    @Override
    public NotificationDataModel getNotificationData() {
        // Pending push and link data live in ActivityLifecycleProcessing; these four methods only
        // forward to it.
        return ActivityLifecycleProcessing.getNotificationData();
    }

    @Override
    public void setNotificationData(NotificationDataModel notificationData) {
        ActivityLifecycleProcessing.setNotificationData(notificationData);
    }

    @Override
    public DeepLinkingDataModel getDeepLinkingData() {
        return ActivityLifecycleProcessing.getDeepLinkingData();
    }

    @Override
    public void setDeepLinkingData(DeepLinkingDataModel deepLinkingData) {
        ActivityLifecycleProcessing.setDeepLinkingData(deepLinkingData);
    }

    @Override
    public void openBoldMemberInfoFragment(@NonNull Fragment boldMemberInfoFragment) {
        // Builds the highlighted member subcomponent on first use. The argument must really be a
        // BoldMemberInfoFragment or the cast throws a ClassCastException; the two methods below
        // follow the same pattern for their fragment types.
        getHighlightedMemberComponent().inject((BoldMemberInfoFragment) boldMemberInfoFragment);
    }

    @Override
    public void openBoldMemberDialogFragment(@NonNull Fragment boldMemberDialogFragment) {
        getHighlightedMemberComponent().inject((BoldMemberDialogFragment) boldMemberDialogFragment);
    }

    @Override
    public void openBoldMemberConfirmFragment(@NonNull Fragment boldMemberConfirmFragment) {
        getHighlightedMemberComponent().inject((BoldMemberConfirmFragment) boldMemberConfirmFragment);
    }

    /**
     * In-app notification banners: off while a screen that hides them is shown. The long-polling
     * service of the main activity is unbound meanwhile and bound again after.
     */
    @Override
    public void setNotificationsEnabled(boolean enabled) {
        // The flag is stored first, so it holds the new value even when no main activity is there
        // to bind or unbind.
        notificationsEnabled = enabled;
        AppActivity activity = ActivityLifecycleProcessing.getAppActivity();
        // Without a current main activity there is no service binding to change; only the flag is
        // kept.
        if (activity == null) return;
        if (enabled) {
            ServicesExtensionKt.bindInnerNotificationService(activity);
        } else {
            ServicesExtensionKt.unbindInnerNotificationService(activity);
        }
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityLifecycleProcessing.getCurrentActivity();
    }

    @NonNull
    @Override
    public String getLanguageCode() {
        // Follows getSuitableLocale, so this is the app's language, not necessarily the device's.
        return getSuitableLocale().getLanguage();
    }

    @NonNull
    @Override
    public String getCountryCode() {
        // the device's country: the app's own language (getSuitableLocale) replaces the default locale
        return android.content.res.Resources.getSystem().getConfiguration().locale.getCountry();
    }

    /**
     * Keeps the app-scope graph for the process. Feature scopes built on it register as its
     * sub-scopes, so they are dropped with it.
     */
    public static final class AppComponentHolder {
        private final AppScopedComponent scopedComponent;

        AppComponentHolder(AppScopedComponent scopedComponent) {
            this.scopedComponent = scopedComponent;
        }

        public AppComponent getComponent() {
            // Each call goes through the scoped component's getInstance instead of caching the
            // graph here.
            return scopedComponent.getInstance();
        }

        /** The graph for a feature scope, which is destroyed along with the graph. */
        public AppComponent getComponent(ScopedComponent<?> subScope) {
            // Registers the feature scope with the app scope and returns the graph.
            return scopedComponent.addSubScope(subScope);
        }
    }

    /**
     * The application's configuration: reload applies the current language to the application's
     * resources and to the context holder the graphs read strings from.
     */
    public final class AppConfig {
        public void reload() {
            // The JVM default, the application's resources and then the context holder are all
            // switched to the same locale from getSuitableLocale.
            Locale locale = getSuitableLocale();
            Locale.setDefault(locale);
            // Copies the current configuration so only the locale changes; updateConfiguration
            // applies it with the current display metrics.
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.setLocale(locale);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            contextHolder.updateContext(ContextExtensionsKt.withAppLocale(BrateVanApplication.this));
        }
    }

    /** Names of the app's languages as the backend knows them. */
    public static final class LocaleRepository {
        /** The backend takes the language code itself; null for a language the app does not offer. */
        public String getServerLocaleName(String language) {
            // A language in the build's list is returned unchanged; any other language gives null.
            for (String supported : BuildConfig.supportedLocales) {
                if (supported.equals(language)) return language;
            }
            return null;
        }
    }

    /**
     * A sign-in hash for another member (install referrer): kept until the main screen takes it
     * and signs in with it.
     */
    public static final class AuthHashRepository {
        private final SharedPreferences preferences;
        private final PublishSubject<String> hashes = PublishSubject.create();

        AuthHashRepository(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void saveAuthHash(String authHash) {
            // Stored before it is emitted, so a subscriber that arrives later still gets it from
            // the preferences.
            preferences.edit().putString(KEY_AUTH_HASH, authHash).apply();
            hashes.onNext(authHash);
        }

        /** The hash saved and not yet used, if any, then every hash saved later. */
        public Observable<String> observeAuthHash() {
            // defer reads the preferences when someone subscribes, not when this method is called,
            // and an empty stored value counts as none. The stored hash stays until clearAuthHash,
            // so each new subscriber receives it again until then.
            return Observable.defer(() -> {
                String saved = preferences.getString(KEY_AUTH_HASH, null);
                return saved == null || saved.isEmpty() ? Observable.<String>empty() : Observable.just(saved);
            }).concatWith(hashes);
        }

        /** Drops the saved hash once it has been used. */
        public void clearAuthHash() {
            // Removes the stored hash only; current subscribers to the subject keep receiving
            // later hashes.
            preferences.edit().remove(KEY_AUTH_HASH).apply();
        }
    }
}
