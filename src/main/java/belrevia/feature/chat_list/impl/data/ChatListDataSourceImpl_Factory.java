/*
 * Dagger factory that builds ChatListDataSourceImpl from four collaborators: the chat list API
 * service, the profile data source, the global news data source and the new-events counter store.
 * It holds one Provider for each, and get hands them to newInstance, which resolves every provider
 * once and calls the constructor in that fixed order. Each get yields a fresh instance; any
 * caching is left to whoever wraps the factory, for example a DoubleCheck provider in the
 * component.
 */
package belrevia.feature.chat_list.impl.data;

import belrevia.core.network.api.ChatListApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListDataSourceImpl_Factory implements Factory<ChatListDataSourceImpl> {
    private final Provider<ChatListApiService> apiServiceProvider;

    private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

    private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

    private final Provider<NewEventsCounterDataStore> newEventsCounterProvider;

    public ChatListDataSourceImpl_Factory(
            Provider<ChatListApiService> apiServiceProvider,
            Provider<MyProfileDataSource> myProfileDataSourceProvider,
            Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
            Provider<NewEventsCounterDataStore> newEventsCounterProvider) {

        this.apiServiceProvider = apiServiceProvider;
        this.myProfileDataSourceProvider = myProfileDataSourceProvider;
        this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
        this.newEventsCounterProvider = newEventsCounterProvider;
    }

    @Override
    public ChatListDataSourceImpl get() {
        // Delegates to newInstance so the instance path and the static path build objects the same
        // way.
        return newInstance(
                apiServiceProvider,
                myProfileDataSourceProvider,
                globalNewsDataSourceProvider,
                newEventsCounterProvider);
    }

    /**
     * Returns a new factory on each call; unlike a no-argument factory it cannot share one
     * instance, because it holds providers.
     */
    public static ChatListDataSourceImpl_Factory create(
            Provider<ChatListApiService> apiServiceProvider,
            Provider<MyProfileDataSource> myProfileDataSourceProvider,
            Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
            Provider<NewEventsCounterDataStore> newEventsCounterProvider) {
        return new ChatListDataSourceImpl_Factory(
                apiServiceProvider,
                myProfileDataSourceProvider,
                globalNewsDataSourceProvider,
                newEventsCounterProvider);
    }

    /**
     * Usable without a factory object; it calls get on each provider exactly once, in argument
     * order, so an exception from any provider stops construction and reaches the caller.
     */
    public static ChatListDataSourceImpl newInstance(
            Provider<ChatListApiService> apiServiceProvider,
            Provider<MyProfileDataSource> myProfileDataSourceProvider,
            Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
            Provider<NewEventsCounterDataStore> newEventsCounterProvider) {
        return new ChatListDataSourceImpl(
                apiServiceProvider.get(),
                myProfileDataSourceProvider.get(),
                globalNewsDataSourceProvider.get(),
                newEventsCounterProvider.get());
    }
}
