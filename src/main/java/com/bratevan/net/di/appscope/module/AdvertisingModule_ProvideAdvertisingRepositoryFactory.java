/*
 * Creates an AdvertisingRepository by resolving nine collaborators from providers and passing
 * them, in a fixed order, to AdvertisingModule.provideAdvertisingRepository. The collaborators are
 * a context, the activity-manager, app-events and my-profile feature APIs, the network and
 * app-preferences core APIs, a DispatchersProvider, an ApplicationCoroutineScope and an
 * ImagesCacheRepository. get() hands the stored module and providers to the static
 * provideFromProvider, which resolves each provider and calls provideChecked; provideChecked
 * invokes the module and enforces a non-null result. Nothing is cached here, so every get()
 * resolves all nine providers and calls the module method again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisingModule_ProvideAdvertisingRepositoryFactory implements Factory<AdvertisingRepository> {
  private final AdvertisingModule module;

  /**
   * The ten fields are final and set once in the constructor; the nine providers are read only
   * when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<ImagesCacheRepository> imagesCacheRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no collaborator;
   * all resolution waits until get().
   */
  public AdvertisingModule_ProvideAdvertisingRepositoryFactory(AdvertisingModule module, Provider<Context> contextProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityManagerFeatureApiProvider = activityManagerFeatureApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.imagesCacheRepositoryProvider = imagesCacheRepositoryProvider;
  }

  /**
   * Takes its providers in the same order as the constructor and returns a new factory on each
   * call; no instance is shared between calls.
   */
  public static AdvertisingModule_ProvideAdvertisingRepositoryFactory create(AdvertisingModule module, Provider<Context> contextProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider) {
    return new AdvertisingModule_ProvideAdvertisingRepositoryFactory(module, contextProvider, activityManagerFeatureApiProvider, networkApiProvider, appEventsFeatureApiProvider, myProfileFeatureApiProvider, appPreferencesApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider, imagesCacheRepositoryProvider);
  }

  /**
   * Calls each provider's get() exactly once per invocation, left to right as Java evaluates
   * arguments: context first, imagesCacheRepository last. An exception from any provider stops the
   * chain before provideAdvertisingRepository runs.
   */
  public static AdvertisingRepository provideFromProvider(AdvertisingModule module, Provider<Context> contextProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider) {
    return provideChecked(module, contextProvider.get(), activityManagerFeatureApiProvider.get(), networkApiProvider.get(), appEventsFeatureApiProvider.get(), myProfileFeatureApiProvider.get(), appPreferencesApiProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get(), imagesCacheRepositoryProvider.get());
  }

  /**
   * Serves callers that already hold the nine values; they reach the module method positionally in
   * this order. A null return throws NullPointerException with the message below.
   */
  public static AdvertisingRepository provideChecked(AdvertisingModule instance, Context context, ActivityManagerFeatureApi activityManagerFeatureApi, CoreNetworkApi networkApi, AppEventsFeatureApi appEventsFeatureApi, MyProfileFeatureApi myProfileFeatureApi, CoreAppPreferencesApi appPreferencesApi, DispatchersProvider dispatchersProvider, ApplicationCoroutineScope applicationCoroutineScope, ImagesCacheRepository imagesCacheRepository) {
    return Preconditions.checkNotNull(instance.provideAdvertisingRepository(context, activityManagerFeatureApi, networkApi, appEventsFeatureApi, myProfileFeatureApi, appPreferencesApi, dispatchersProvider, applicationCoroutineScope, imagesCacheRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call yields whatever provideAdvertisingRepository returns for freshly resolved inputs;
   * any reuse of one repository comes from the providers or the module, not from this factory.
   */
  @Override
  public AdvertisingRepository get() {
    return provideFromProvider(module, contextProvider, activityManagerFeatureApiProvider, networkApiProvider, appEventsFeatureApiProvider, myProfileFeatureApiProvider, appPreferencesApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider, imagesCacheRepositoryProvider);
  }
}
