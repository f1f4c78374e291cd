/*
 * Dagger factory that builds ChatListRepositoryImpl from eight collaborators: the
 * ChatListDataSource interface plus profile, advertising, persistent preferences, push
 * notification, app settings, global news and new-events counter sources. The constructor stores
 * one Provider per collaborator, and get passes them to newInstance, which resolves each with a
 * single get call and hands the results to the repository constructor in the same order. Nothing
 * is cached, so every get builds a new repository.
 */
package belrevia.feature.chat_list.impl.data;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.chat_list.api.domain.ChatListDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListRepositoryImpl_Factory implements Factory<ChatListRepositoryImpl> {
    /**
     * Typed by the ChatListDataSource interface, so whichever binding the graph supplies decides
     * the implementation the repository receives.
     */
    private Provider<ChatListDataSource> chatListDataSourceProvider;

    private Provider<MyProfileDataSource> myProfileDataSourceProvider;

    private Provider<AdvertisingRepository> advertisingRepositoryProvider;

    private Provider<PersistentAppPreferencesDataSource> appPreferencesProvider;

    private Provider<PushNotificationsDataSource> pushNotificationsProvider;

    private Provider<AppSettingsDataSource> appSettingsProvider;

    private Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

    private Provider<NewEventsCounterDataStore> newEventsCounterProvider;

    /**
     * Only stores the providers; none is resolved until get runs, so creating the factory never
     * triggers creation of the collaborators.
     */
    public ChatListRepositoryImpl_Factory(
            Provider<ChatListDataSource> chatListDataSourceProvider,
            Provider<MyProfileDataSource> myProfileDataSourceProvider,
            Provider<AdvertisingRepository> advertisingRepositoryProvider,
            Provider<PersistentAppPreferencesDataSource> appPreferencesProvider,
            Provider<PushNotificationsDataSource> pushNotificationsProvider,
            Provider<AppSettingsDataSource> appSettingsProvider,
            Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
            Provider<NewEventsCounterDataStore> newEventsCounterProvider) {
        this.chatListDataSourceProvider = chatListDataSourceProvider;
        this.myProfileDataSourceProvider = myProfileDataSourceProvider;
        this.advertisingRepositoryProvider = advertisingRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.pushNotificationsProvider = pushNotificationsProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
        this.newEventsCounterProvider = newEventsCounterProvider;
    }

    @Override
    public ChatListRepositoryImpl get() {
        // Passes the stored providers through unchanged; the static newInstance does the
        // resolving, so both paths share one construction routine.
        return newInstance(
                chatListDataSourceProvider,
                myProfileDataSourceProvider,
                advertisingRepositoryProvider,
                appPreferencesProvider,
                pushNotificationsProvider,
                appSettingsProvider,
                globalNewsDataSourceProvider,
                newEventsCounterProvider);
    }

    /**
     * Calls get on each of the eight providers exactly once, in argument order, then builds the
     * repository; an exception thrown by any provider aborts construction and propagates to the
     * caller.
     */
    public static ChatListRepositoryImpl newInstance(
            Provider<ChatListDataSource> chatListDataSourceProvider,
            Provider<MyProfileDataSource> myProfileDataSourceProvider,
            Provider<AdvertisingRepository> advertisingRepositoryProvider,
            Provider<PersistentAppPreferencesDataSource> appPreferencesProvider,
            Provider<PushNotificationsDataSource> pushNotificationsProvider,
            Provider<AppSettingsDataSource> appSettingsProvider,
            Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
            Provider<NewEventsCounterDataStore> newEventsCounterProvider) {
        // Argument order follows the repository constructor: for example, the advertising
        // repository goes third and the new-events counter store goes last.
        return new ChatListRepositoryImpl(
                chatListDataSourceProvider.get(),
                myProfileDataSourceProvider.get(),
                advertisingRepositoryProvider.get(),
                appPreferencesProvider.get(),
                pushNotificationsProvider.get(),
                appSettingsProvider.get(),
                globalNewsDataSourceProvider.get(),
                newEventsCounterProvider.get());
    }
}
