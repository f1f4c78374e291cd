/*
 * Builds the inner-notification object graph for Dagger. A MessageMapper feeds an
 * InnerNotificationsMapper. That mapper, with the long-polling and confirm API services, forms the
 * InnerNotificationsRepository. The repository, plus profile, settings, news, debug and scheduler
 * sources, makes the InnerNotificationsInteractor. No method carries a scope annotation, and each
 * constructs a new object, so every injection builds fresh instances. The new-events counter API
 * is fetched from the application's component holder rather than injected, and the interactor
 * receives only that API's data store.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.chat.ChatImageUrlFactoryImpl;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;
import com.bratevan.net.data.innernotification.LongPollingApiService;
import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

import dagger.Module;
import dagger.Provides;

@Module
public class InnerNotificationsModule {
    @Provides
    MessageMapper createMessageMapper(ChatStringResourcesProvider chatStringResourcesProvider,
                                      MyProfileDataSource myProfileSource) {
        // MyProfileDataSource is also passed to createInteractor, so the mapper and the interactor
        // both use whatever instance the graph binds for it.
        return new MessageMapper(chatStringResourcesProvider, myProfileSource);
    }

    @Provides
    ChatImageUrlFactory createChatImageUrlFactory(NetworkHostDataStore networkHostDataStore) {
        // Returns the implementation typed as the interface, so consumers depend only on
        // ChatImageUrlFactory; the host store is handed to the implementation unchanged.
        return new ChatImageUrlFactoryImpl(networkHostDataStore);
    }

    @Provides
    InnerNotificationsMapper createInnerNotificationsMapper(MessageMapper messageMapper) {
        return new InnerNotificationsMapper(messageMapper);
    }

    @Provides
    InnerNotificationsRepository createInnerNotificationsRepository(
            LongPollingApiService longPollingApiService,
            ConfirmLongPollingApiService confirmLongPollingApiService,
            InnerNotificationsMapper mapper) {
        // LongPollingApiService comes from LongPollingRetrofitModule's own Retrofit with
        // LongPollingInterceptor on its client. ConfirmLongPollingApiService comes from the core
        // network API's alternate Retrofit, so the two services do not share a client.
        return new InnerNotificationsRepository(longPollingApiService, confirmLongPollingApiService, mapper);
    }

    @Provides
    InnerNotificationsInteractor createInteractor(MyProfileDataSource myProfileDataSource,
                                                  ChatImageUrlFactory chatImageUrlFactory,
                                                  InnerNotificationsRepository innerNotificationsRepository,
                                                  NewEventsCounterFeatureApi newEventsCounterFeatureApi,
                                                  PrivateApplicationSettingsRepository privateApplicationSettingsRepository,
                                                  GlobalNewsDataSource globalNewsDataSource,
                                                  RemoteDebugDataSource remoteDebugDataSource,
                                                  SchedulersProvider schedulersProvider) {
        // Only the data store from getNewEventsCounterDataStore is handed on, so the interactor
        // never holds the feature API itself; the other arguments pass through in declaration
        // order.
        return new InnerNotificationsInteractor(myProfileDataSource,
                chatImageUrlFactory,
                innerNotificationsRepository,
                newEventsCounterFeatureApi.getNewEventsCounterDataStore(),
                privateApplicationSettingsRepository,
                globalNewsDataSource,
                remoteDebugDataSource,
                schedulersProvider);
    }

    /**
     * Reaches the app-wide component through the application singleton, not through a component
     * dependency. BrateVanApplication must have its component manager ready before this runs.
     */
    @Provides
    NewEventsCounterFeatureApi provideNewEventsCounterFeatureApi() {
        // The getter chain runs on every injection because the method is unscoped; a null at any
        // step throws NullPointerException here, before the interactor is built.
        return BrateVanApplication.getInstance().getComponentHolder().getComponent().getNewEventsCounterFeatureApi();
    }


}
