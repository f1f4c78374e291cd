/*
 * Builds a ChatListRepository from eight dependencies by calling
 * DialogsModule.provideChatListRepository. create() captures the module and eight providers. get()
 * and the static provideInstance() both resolve every provider in the fixed order chat list,
 * profile, advertising, preferences, push notifications, app settings, app events and events
 * counter, then pass the values to provideDialogsRepository(). That method forwards them to the
 * module and rejects a null return. Nothing is cached here; DaggerDialogsComponent wraps this
 * factory in DoubleCheck.
 */
package com.bratevan.net.di.featuresscope.dialogs;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.chat_list.api.ChatListFeatureApi;
import belrevia.feature.chat_list.impl.domain.ChatListRepository;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideDialogsRepositoryFactory implements Factory<ChatListRepository> {
  private final DialogsModule module;

  private final Provider<ChatListFeatureApi> chatListFeatureApiProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;

  private final Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider;

  private final Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider;

  /**
   * Stores the nine arguments as given; no provider is called here, so construction does no
   * lookups.
   */
  public DialogsModule_ProvideDialogsRepositoryFactory(DialogsModule module,
      Provider<ChatListFeatureApi> chatListFeatureApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider,
      Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider) {
    this.module = module;
    this.chatListFeatureApiProvider = chatListFeatureApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
    this.pushNotificationsFeatureApiProvider = pushNotificationsFeatureApiProvider;
    this.appSettingsFeatureApiProvider = appSettingsFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
  }

  @Override
  public ChatListRepository get() {
    // Resolves all eight providers on each call because this factory holds no cache; with the
    // pass-through wrappers of DaggerDialogsComponent, one get() means eight AppComponent calls,
    // one per input.
    return provideDialogsRepository(module, chatListFeatureApiProvider.get(), myProfileFeatureApiProvider.get(), advertisingRepositoryProvider.get(), coreAppPreferencesApiProvider.get(), pushNotificationsFeatureApiProvider.get(), appSettingsFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), newEventsCounterFeatureApiProvider.get());
  }

  /**
   * Static entry used by DaggerDialogsComponent.initialize(); equivalent to calling the
   * constructor with the same nine arguments.
   */
  public static DialogsModule_ProvideDialogsRepositoryFactory create(DialogsModule module,
      Provider<ChatListFeatureApi> chatListFeatureApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider,
      Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider) {
    return new DialogsModule_ProvideDialogsRepositoryFactory(module, chatListFeatureApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, coreAppPreferencesApiProvider, pushNotificationsFeatureApiProvider, appSettingsFeatureApiProvider, appEventsFeatureApiProvider, newEventsCounterFeatureApiProvider);
  }

  /**
   * Builds one repository straight from providers without a factory object, resolving them in the
   * same order as get().
   */
  public static ChatListRepository provideInstance(DialogsModule module,
      Provider<ChatListFeatureApi> chatListFeatureApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider,
      Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider) {
    return provideDialogsRepository(module, chatListFeatureApiProvider.get(), myProfileFeatureApiProvider.get(), advertisingRepositoryProvider.get(), coreAppPreferencesApiProvider.get(), pushNotificationsFeatureApiProvider.get(), appSettingsFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), newEventsCounterFeatureApiProvider.get());
  }

  /**
   * Forwards the eight already-resolved values unchanged to instance.provideChatListRepository, in
   * the order they arrive.
   */
  public static ChatListRepository provideDialogsRepository(DialogsModule instance,
      ChatListFeatureApi chatListFeatureApi, MyProfileFeatureApi myProfileFeatureApi,
      AdvertisingRepository advertisingRepository, CoreAppPreferencesApi coreAppPreferencesApi,
      PushNotificationsFeatureApi pushNotificationsFeatureApi,
      AppSettingsFeatureApi appSettingsFeatureApi, AppEventsFeatureApi appEventsFeatureApi,
      NewEventsCounterFeatureApi newEventsCounterFeatureApi) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChatListRepository(chatListFeatureApi, myProfileFeatureApi, advertisingRepository, coreAppPreferencesApi, pushNotificationsFeatureApi, appSettingsFeatureApi, appEventsFeatureApi, newEventsCounterFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
