/*
 * Assembles ChatListFeatureDependencies from nine collaborators through
 * AndroidModule.provideChatListFeatureDependencies. These are a context, the core network and
 * app-preferences APIs, an AdvertisingRepository, and the my-profile, push-notifications,
 * app-settings, app-events and new-events-counter feature APIs. The constructor only stores the
 * module and providers. get() hands them to the static provideFromProvider, which resolves all
 * nine and calls provideChecked, where the module method runs and a null result is rejected. Each
 * get() resolves every provider again and calls the module anew.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.chat_list.impl.di.ChatListFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideChatListFeatureDependenciesFactory implements Factory<ChatListFeatureDependencies> {
  private final AndroidModule module;

  /**
   * All nine providers are final and set only in the constructor, so one factory always resolves
   * through the same providers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  private final Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider;

  private final Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider;

  /**
   * No provider is called here; every resolution is deferred to get().
   */
  public AndroidModule_ProvideChatListFeatureDependenciesFactory(AndroidModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.pushNotificationsFeatureApiProvider = pushNotificationsFeatureApiProvider;
    this.appSettingsFeatureApiProvider = appSettingsFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
  }

  /**
   * Returns a new factory on each call, taking arguments in the constructor's order; no argument
   * is checked here, so a null provider fails only when get() reaches it.
   */
  public static AndroidModule_ProvideChatListFeatureDependenciesFactory create(AndroidModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider) {
    return new AndroidModule_ProvideChatListFeatureDependenciesFactory(module, contextProvider, networkApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, appPreferencesApiProvider, pushNotificationsFeatureApiProvider, appSettingsFeatureApiProvider, appEventsFeatureApiProvider, newEventsCounterFeatureApiProvider);
  }

  /**
   * Resolves the providers once each, in argument order, from the context to the new-events
   * counter; an exception from any of them stops the rest and skips the module call. For example,
   * if pushNotificationsFeatureApiProvider throws, the context, network, profile, advertising and
   * preferences providers have already run, but the app-settings, app-events and
   * new-events-counter providers have not.
   */
  public static ChatListFeatureDependencies provideFromProvider(AndroidModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider) {
    return provideChecked(module, contextProvider.get(), networkApiProvider.get(), myProfileFeatureApiProvider.get(), advertisingRepositoryProvider.get(), appPreferencesApiProvider.get(), pushNotificationsFeatureApiProvider.get(), appSettingsFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), newEventsCounterFeatureApiProvider.get());
  }

  /**
   * Lets a caller that already holds all nine values skip the providers; the values reach the
   * module positionally in this order, and a null result throws NullPointerException with the
   * message below.
   */
  public static ChatListFeatureDependencies provideChecked(AndroidModule instance, Context context, CoreNetworkApi networkApi, MyProfileFeatureApi myProfileFeatureApi, AdvertisingRepository advertisingRepository, CoreAppPreferencesApi appPreferencesApi, PushNotificationsFeatureApi pushNotificationsFeatureApi, AppSettingsFeatureApi appSettingsFeatureApi, AppEventsFeatureApi appEventsFeatureApi, NewEventsCounterFeatureApi newEventsCounterFeatureApi) {
    return Preconditions.checkNotNull(instance.provideChatListFeatureDependencies(context, networkApi, myProfileFeatureApi, advertisingRepository, appPreferencesApi, pushNotificationsFeatureApi, appSettingsFeatureApi, appEventsFeatureApi, newEventsCounterFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No instance is kept between calls; two get() calls return whatever the module builds from two
   * fresh rounds of provider resolution.
   */
  @Override
  public ChatListFeatureDependencies get() {
    return provideFromProvider(module, contextProvider, networkApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, appPreferencesApiProvider, pushNotificationsFeatureApiProvider, appSettingsFeatureApiProvider, appEventsFeatureApiProvider, newEventsCounterFeatureApiProvider);
  }
}
