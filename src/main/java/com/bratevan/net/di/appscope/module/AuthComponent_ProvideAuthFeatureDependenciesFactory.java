/*
 * Dagger factory for AuthFeatureDependencies, where sixteen providers feed
 * AuthComponent.provideAuthFeatureDependencies. get() passes all stored providers to
 * provideFromProvider, which resolves each one in parameter order. provideChecked then calls the
 * method on the held AuthComponent instance with the values and throws if it returns null. No
 * result is cached in the factory, so each get() resolves all sixteen providers and calls
 * provideAuthFeatureDependencies again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.app_variants.api.AppVariantsFeatureApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.domain.CrashlyticsLog;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.auth.impl.di.AuthFeatureDependencies;
import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi;
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi;
import belrevia.feature.social_networks.api.SocialNetworksFeatureApi;
import belrevia.feature.upload_photos.api.UploadPhotosFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph obtains AuthFeatureDependencies by calling get() on an
 * instance of this class.
 */
public final class AuthComponent_ProvideAuthFeatureDependenciesFactory implements Factory<AuthFeatureDependencies> {
  /**
   * Although it is typed as AuthComponent, this object takes the module role: provideChecked calls
   * provideAuthFeatureDependencies on it.
   */
  private final AuthComponent module;

  private final Provider<Context> contextProvider;

  /**
   * GlobalRouting is the second argument; like every other input, it is requested from its
   * provider on each get() rather than captured once.
   */
  private final Provider<GlobalRouting> globalRoutingProvider;

  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  private final Provider<AppVariantsFeatureApi> appVariantsFeatureApiProvider;

  /**
   * The CoreNetworkApi and the MemberApiService come from two separate providers, and each is
   * resolved on its own during get().
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<MemberApiService> memberApiServiceProvider;

  private final Provider<SocialNetworksFeatureApi> socialNetworksFeatureApiProvider;

  /**
   * MyProfileFeatureApi is the eighth argument, between the social networks and device accounts
   * inputs.
   */
  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<DeviceAccountsFeatureApi> deviceAccountsFeatureApiProvider;

  private final Provider<UploadPhotosFeatureApi> uploadPhotosFeatureApiProvider;

  private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<SmsRetrievedFeatureApi> smsRetrieverFeatureApiProvider;

  /**
   * Resolved fourteenth, so an exception from it means the event logging and crashlytics providers
   * are never called.
   */
  private final Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigFeatureApiProvider;

  private final Provider<EventLoggingDataSource> eventLoggingDataSourceProvider;

  /**
   * The wildcard accepts a provider of any CrashlyticsLog subtype; its get() result is widened to
   * CrashlyticsLog when passed to provideChecked.
   */
  private final Provider<? extends CrashlyticsLog> crashlyticsLogProvider;

  /**
   * Only assigns fields and invokes no provider, so none of the sixteen dependencies is resolved
   * until get() or provideFromProvider is called.
   */
  public AuthComponent_ProvideAuthFeatureDependenciesFactory(AuthComponent module, Provider<Context> contextProvider, Provider<GlobalRouting> globalRoutingProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<AppVariantsFeatureApi> appVariantsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MemberApiService> memberApiServiceProvider, Provider<SocialNetworksFeatureApi> socialNetworksFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<DeviceAccountsFeatureApi> deviceAccountsFeatureApiProvider, Provider<UploadPhotosFeatureApi> uploadPhotosFeatureApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<SmsRetrievedFeatureApi> smsRetrieverFeatureApiProvider, Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigFeatureApiProvider, Provider<EventLoggingDataSource> eventLoggingDataSourceProvider, Provider<? extends CrashlyticsLog> crashlyticsLogProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.appVariantsFeatureApiProvider = appVariantsFeatureApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.memberApiServiceProvider = memberApiServiceProvider;
    this.socialNetworksFeatureApiProvider = socialNetworksFeatureApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.deviceAccountsFeatureApiProvider = deviceAccountsFeatureApiProvider;
    this.uploadPhotosFeatureApiProvider = uploadPhotosFeatureApiProvider;
    this.popupsFeatureApiProvider = popupsFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.smsRetrieverFeatureApiProvider = smsRetrieverFeatureApiProvider;
    this.serverDrivenAppConfigFeatureApiProvider = serverDrivenAppConfigFeatureApiProvider;
    this.eventLoggingDataSourceProvider = eventLoggingDataSourceProvider;
    this.crashlyticsLogProvider = crashlyticsLogProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory each
   * time.
   */
  public static AuthComponent_ProvideAuthFeatureDependenciesFactory create(AuthComponent module, Provider<Context> contextProvider, Provider<GlobalRouting> globalRoutingProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<AppVariantsFeatureApi> appVariantsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MemberApiService> memberApiServiceProvider, Provider<SocialNetworksFeatureApi> socialNetworksFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<DeviceAccountsFeatureApi> deviceAccountsFeatureApiProvider, Provider<UploadPhotosFeatureApi> uploadPhotosFeatureApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<SmsRetrievedFeatureApi> smsRetrieverFeatureApiProvider, Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigFeatureApiProvider, Provider<EventLoggingDataSource> eventLoggingDataSourceProvider, Provider<? extends CrashlyticsLog> crashlyticsLogProvider) {
    return new AuthComponent_ProvideAuthFeatureDependenciesFactory(module, contextProvider, globalRoutingProvider, appPreferencesApiProvider, appVariantsFeatureApiProvider, networkApiProvider, memberApiServiceProvider, socialNetworksFeatureApiProvider, myProfileFeatureApiProvider, deviceAccountsFeatureApiProvider, uploadPhotosFeatureApiProvider, popupsFeatureApiProvider, appEventsFeatureApiProvider, smsRetrieverFeatureApiProvider, serverDrivenAppConfigFeatureApiProvider, eventLoggingDataSourceProvider, crashlyticsLogProvider);
  }

  /**
   * Lets code that holds its own providers get the value without allocating a factory; it reads no
   * factory state.
   */
  public static AuthFeatureDependencies provideFromProvider(AuthComponent module, Provider<Context> contextProvider, Provider<GlobalRouting> globalRoutingProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<AppVariantsFeatureApi> appVariantsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MemberApiService> memberApiServiceProvider, Provider<SocialNetworksFeatureApi> socialNetworksFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<DeviceAccountsFeatureApi> deviceAccountsFeatureApiProvider, Provider<UploadPhotosFeatureApi> uploadPhotosFeatureApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<SmsRetrievedFeatureApi> smsRetrieverFeatureApiProvider, Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigFeatureApiProvider, Provider<EventLoggingDataSource> eventLoggingDataSourceProvider, Provider<? extends CrashlyticsLog> crashlyticsLogProvider) {
    // Java evaluates these get() calls left to right, so context is resolved first and
    // crashlyticsLog sixteenth. If, for example, the eighth one (myProfileFeatureApiProvider)
    // throws, the remaining eight providers are never called and provideAuthFeatureDependencies is
    // not reached. Side effects of the first seven have already happened by then.
    return provideChecked(module, contextProvider.get(), globalRoutingProvider.get(), appPreferencesApiProvider.get(), appVariantsFeatureApiProvider.get(), networkApiProvider.get(), memberApiServiceProvider.get(), socialNetworksFeatureApiProvider.get(), myProfileFeatureApiProvider.get(), deviceAccountsFeatureApiProvider.get(), uploadPhotosFeatureApiProvider.get(), popupsFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), smsRetrieverFeatureApiProvider.get(), serverDrivenAppConfigFeatureApiProvider.get(), eventLoggingDataSourceProvider.get(), crashlyticsLogProvider.get());
  }

  /**
   * Public and static, so the checked call can also be made directly with values that are already
   * resolved; the parameter order matches provideAuthFeatureDependencies.
   */
  public static AuthFeatureDependencies provideChecked(AuthComponent instance, Context context, GlobalRouting globalRouting, CoreAppPreferencesApi appPreferencesApi, AppVariantsFeatureApi appVariantsFeatureApi, CoreNetworkApi networkApi, MemberApiService memberApiService, SocialNetworksFeatureApi socialNetworksFeatureApi, MyProfileFeatureApi myProfileFeatureApi, DeviceAccountsFeatureApi deviceAccountsFeatureApi, UploadPhotosFeatureApi uploadPhotosFeatureApi, PopupsFeatureApi popupsFeatureApi, AppEventsFeatureApi appEventsFeatureApi, SmsRetrievedFeatureApi smsRetrieverFeatureApi, ServerDrivenAppConfigFeatureApi serverDrivenAppConfigFeatureApi, EventLoggingDataSource eventLoggingDataSource, CrashlyticsLog crashlyticsLog) {
    // Only the returned AuthFeatureDependencies is null-checked; each argument reaches the module
    // method exactly as its provider returned it. A null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideAuthFeatureDependencies(context, globalRouting, appPreferencesApi, appVariantsFeatureApi, networkApi, memberApiService, socialNetworksFeatureApi, myProfileFeatureApi, deviceAccountsFeatureApi, uploadPhotosFeatureApi, popupsFeatureApi, appEventsFeatureApi, smsRetrieverFeatureApi, serverDrivenAppConfigFeatureApi, eventLoggingDataSource, crashlyticsLog), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthFeatureDependencies get() {
    // Uses the providers fixed at construction, so repeated calls go through the same sixteen
    // providers each time.
    return provideFromProvider(module, contextProvider, globalRoutingProvider, appPreferencesApiProvider, appVariantsFeatureApiProvider, networkApiProvider, memberApiServiceProvider, socialNetworksFeatureApiProvider, myProfileFeatureApiProvider, deviceAccountsFeatureApiProvider, uploadPhotosFeatureApiProvider, popupsFeatureApiProvider, appEventsFeatureApiProvider, smsRetrieverFeatureApiProvider, serverDrivenAppConfigFeatureApiProvider, eventLoggingDataSourceProvider, crashlyticsLogProvider);
  }
}
