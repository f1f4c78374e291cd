/*
 * Creates ChatRepositoryImpl for the chat feature by calling ChatModule.createChatRepository with
 * fourteen injected values. These range from a Context and the profile, settings and
 * push-notification APIs to the chat API service, the message mapper, the image URL factory and
 * several data stores. The factory keeps the module and fourteen providers. get reads every
 * provider exactly once, in the module method's parameter order, and passes the results straight
 * through. A null return throws NullPointerException; nothing is cached, so each get triggers a
 * fresh createChatRepository call.
 */
package com.bratevan.net.di.featuresscope.chat;

import android.content.Context;

import com.bratevan.net.data.application.PersistentApplicationDataStore;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.data.main.chat.ChatApiService;
import com.bratevan.net.data.main.chat.ChatRepositoryImpl;
import com.bratevan.net.data.main.profile.ProfileDataSource;
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper;

import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The bound type is the concrete ChatRepositoryImpl, so whatever injects this binding receives the
 * implementation class directly.
 */
public final class ChatModule_ProvideChatRepositoryFactory implements Factory<ChatRepositoryImpl> {
  /**
   * Receiver of createChatRepository; it is fixed at construction and used on every get.
   */
  private final ChatModule module;

  /**
   * First argument to createChatRepository; the fields follow the module parameters in the same
   * order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<ChatApiService> chatApiServiceProvider;

  private final Provider<PortionMessagesMapper> portionMessagesMapperProvider;

  /**
   * Supplies MemberSpendCoinsApiService from the core network package; it is the fifth argument.
   */
  private final Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider;

  private final Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider;

  /**
   * Ninth argument; it is read on every get, like the others.
   */
  private final Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<UnsetMessagesDataStore> unsetMessagesDataStoreProvider;

  /**
   * Twelfth argument, passed after the unsent-messages data store and before the remote debug data
   * source.
   */
  private final Provider<PersistentApplicationDataStore> persistentApplicationDataStoreProvider;

  private final Provider<RemoteDebugDataSource> remoteDebugDataSourceProvider;

  /**
   * Last argument to createChatRepository and the last provider read.
   */
  private final Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider;

  /**
   * Only stores references; no provider is read here. All fourteen provider types differ, so
   * passing them in the wrong order does not compile.
   */
  public ChatModule_ProvideChatRepositoryFactory(ChatModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<ChatApiService> chatApiServiceProvider, Provider<PortionMessagesMapper> portionMessagesMapperProvider, Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<ProfileDataSource> profileDataSourceProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<UnsetMessagesDataStore> unsetMessagesDataStoreProvider, Provider<PersistentApplicationDataStore> persistentApplicationDataStoreProvider, Provider<RemoteDebugDataSource> remoteDebugDataSourceProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.chatApiServiceProvider = chatApiServiceProvider;
    this.portionMessagesMapperProvider = portionMessagesMapperProvider;
    this.memberSpendCoinsApiServiceProvider = memberSpendCoinsApiServiceProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.appSettingsFeatureApiProvider = appSettingsFeatureApiProvider;
    this.chatImageUrlFactoryProvider = chatImageUrlFactoryProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.unsetMessagesDataStoreProvider = unsetMessagesDataStoreProvider;
    this.persistentApplicationDataStoreProvider = persistentApplicationDataStoreProvider;
    this.remoteDebugDataSourceProvider = remoteDebugDataSourceProvider;
    this.pushNotificationsFeatureApiProvider = pushNotificationsFeatureApiProvider;
  }

  /**
   * Static counterpart of the constructor taking the same fifteen arguments in the same order.
   */
  public static ChatModule_ProvideChatRepositoryFactory create(ChatModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<ChatApiService> chatApiServiceProvider, Provider<PortionMessagesMapper> portionMessagesMapperProvider, Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<ProfileDataSource> profileDataSourceProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<UnsetMessagesDataStore> unsetMessagesDataStoreProvider, Provider<PersistentApplicationDataStore> persistentApplicationDataStoreProvider, Provider<RemoteDebugDataSource> remoteDebugDataSourceProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider) {
    return new ChatModule_ProvideChatRepositoryFactory(module, contextProvider, myProfileFeatureApiProvider, chatApiServiceProvider, portionMessagesMapperProvider, memberSpendCoinsApiServiceProvider, newEventsCounterFeatureApiProvider, profileDataSourceProvider, appSettingsFeatureApiProvider, chatImageUrlFactoryProvider, globalNewsDataSourceProvider, unsetMessagesDataStoreProvider, persistentApplicationDataStoreProvider, remoteDebugDataSourceProvider, pushNotificationsFeatureApiProvider);
  }

  public static ChatRepositoryImpl provideFromProvider(ChatModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<ChatApiService> chatApiServiceProvider, Provider<PortionMessagesMapper> portionMessagesMapperProvider, Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<ProfileDataSource> profileDataSourceProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<UnsetMessagesDataStore> unsetMessagesDataStoreProvider, Provider<PersistentApplicationDataStore> persistentApplicationDataStoreProvider, Provider<RemoteDebugDataSource> remoteDebugDataSourceProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider) {
    // Java evaluates these fourteen get calls left to right, so the context is read first and the
    // push notifications API last. If any provider throws, the ones after it are not read and
    // createChatRepository is not called. Every call reads all providers again, so an unscoped
    // provider yields new objects each time.
    return provideChecked(module, contextProvider.get(), myProfileFeatureApiProvider.get(), chatApiServiceProvider.get(), portionMessagesMapperProvider.get(), memberSpendCoinsApiServiceProvider.get(), newEventsCounterFeatureApiProvider.get(), profileDataSourceProvider.get(), appSettingsFeatureApiProvider.get(), chatImageUrlFactoryProvider.get(), globalNewsDataSourceProvider.get(), unsetMessagesDataStoreProvider.get(), persistentApplicationDataStoreProvider.get(), remoteDebugDataSourceProvider.get(), pushNotificationsFeatureApiProvider.get());
  }

  public static ChatRepositoryImpl provideChecked(ChatModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi, ChatApiService chatApiService, PortionMessagesMapper portionMessagesMapper, MemberSpendCoinsApiService memberSpendCoinsApiService, NewEventsCounterFeatureApi newEventsCounterFeatureApi, ProfileDataSource profileDataSource, AppSettingsFeatureApi appSettingsFeatureApi, ChatImageUrlFactory chatImageUrlFactory, GlobalNewsDataSource globalNewsDataSource, UnsetMessagesDataStore unsetMessagesDataStore, PersistentApplicationDataStore persistentApplicationDataStore, RemoteDebugDataSource remoteDebugDataSource, PushNotificationsFeatureApi pushNotificationsFeatureApi) {
    // checkNotNull throws NullPointerException with this message if createChatRepository returns
    // null, so a null repository never reaches an injection site.
    return Preconditions.checkNotNull(instance.createChatRepository(context, myProfileFeatureApi, chatApiService, portionMessagesMapper, memberSpendCoinsApiService, newEventsCounterFeatureApi, profileDataSource, appSettingsFeatureApi, chatImageUrlFactory, globalNewsDataSource, unsetMessagesDataStore, persistentApplicationDataStore, remoteDebugDataSource, pushNotificationsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatRepositoryImpl get() {
    // Forwards the stored providers to the static path, so get and provideFromProvider behave
    // identically.
    return provideFromProvider(module, contextProvider, myProfileFeatureApiProvider, chatApiServiceProvider, portionMessagesMapperProvider, memberSpendCoinsApiServiceProvider, newEventsCounterFeatureApiProvider, profileDataSourceProvider, appSettingsFeatureApiProvider, chatImageUrlFactoryProvider, globalNewsDataSourceProvider, unsetMessagesDataStoreProvider, persistentApplicationDataStoreProvider, remoteDebugDataSourceProvider, pushNotificationsFeatureApiProvider);
  }
}
