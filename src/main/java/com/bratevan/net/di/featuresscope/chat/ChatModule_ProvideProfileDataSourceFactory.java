/*
 * Assembles a ProfileDataSource from four inputs and delegates construction to
 * ChatModule.createProfileDataSource. The inputs are the profile API service, the my-profile API,
 * a ProfileMapper and the app-events API. On each get() the four providers are resolved in that
 * order and their values are passed straight through. The module's result must not be null.
 * Because nothing is cached, every get() resolves all four providers again before calling the
 * module.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.data.main.profile.ProfileApiService;
import com.bratevan.net.data.main.profile.ProfileDataSource;
import com.bratevan.net.models.mappers.main.profile.ProfileMapper;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideProfileDataSourceFactory implements Factory<ProfileDataSource> {
  private final ChatModule module;

  /**
   * Resolved first. If it throws, none of the other three providers are queried.
   */
  private final Provider<ProfileApiService> profileApiServiceProvider;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  /**
   * Passed unchanged into createProfileDataSource. This factory neither inspects nor configures
   * the mapper.
   */
  private final Provider<ProfileMapper> profileMapperProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  public ChatModule_ProvideProfileDataSourceFactory(ChatModule module,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    this.module = module;
    this.profileApiServiceProvider = profileApiServiceProvider;
    this.myProfileApiProvider = myProfileApiProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.appEventsApiProvider = appEventsApiProvider;
  }

  @Override
  public ProfileDataSource get() {
    return provideInstance(module, profileApiServiceProvider, myProfileApiProvider, profileMapperProvider, appEventsApiProvider);
  }

  public static ChatModule_ProvideProfileDataSourceFactory create(ChatModule module,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    return new ChatModule_ProvideProfileDataSourceFactory(module, profileApiServiceProvider, myProfileApiProvider, profileMapperProvider, appEventsApiProvider);
  }

  public static ProfileDataSource provideInstance(ChatModule module,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    // Left-to-right evaluation fixes the order: API service, profile API, mapper, then app-events
    // API. These are exactly the values handed to proxyProvideProfileDataSource.
    return proxyProvideProfileDataSource(module, profileApiServiceProvider.get(), myProfileApiProvider.get(), profileMapperProvider.get(), appEventsApiProvider.get());
  }

  public static ProfileDataSource proxyProvideProfileDataSource(ChatModule instance,
      ProfileApiService profileApiService, MyProfileFeatureApi myProfileApi,
      ProfileMapper profileMapper, AppEventsFeatureApi appEventsFeatureApi) {
    // checkNotNull guarantees that get() never yields null. A null from createProfileDataSource
    // surfaces here as a NullPointerException, at injection time.
    return Preconditions.checkNotNull(instance.createProfileDataSource(profileApiService, myProfileApi, profileMapper, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
