/*
 * Builds InAppBillingFeatureDependencies for Dagger from twelve app-level objects. get() forwards
 * the stored module and providers to provideFromProvider. That method calls get() on each provider
 * and hands the values to provideChecked. provideChecked invokes
 * InAppBillingModule.provideInAppBillingFeatureDependencies and rejects a null result. The factory
 * itself keeps no built instance, so each get() runs the whole resolution and the module method
 * again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi;
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi;
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideInAppBillingFeatureDependenciesFactory implements Factory<InAppBillingFeatureDependencies> {
  /**
   * Module that performs the construction. It is shared by every get() on this factory.
   */
  private final InAppBillingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider;

  /**
   * Fills the module parameter named appPreferencesApi, whose type is CoreAppPreferencesApi.
   */
  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  /**
   * Fills the module parameter named eventLoggerFeatureApi, whose type is EventsLoggerFeatureApi.
   */
  private final Provider<EventsLoggerFeatureApi> eventLoggerFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * Fills the module parameter named networkApi, whose type is CoreNetworkApi.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<DebugLoggerFeatureApi> debugLoggerFeatureApiProvider;

  private final Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<Router> routerProvider;

  /**
   * Only stores references. None of the twelve providers is called here, so building the factory
   * cannot fail because of a missing value.
   */
  public InAppBillingModule_ProvideInAppBillingFeatureDependenciesFactory(InAppBillingModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<EventsLoggerFeatureApi> eventLoggerFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<DebugLoggerFeatureApi> debugLoggerFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.activityManagerFeatureApiProvider = activityManagerFeatureApiProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.eventLoggerFeatureApiProvider = eventLoggerFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.debugLoggerFeatureApiProvider = debugLoggerFeatureApiProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Static creation entry that forwards to the constructor with the same argument order.
   */
  public static InAppBillingModule_ProvideInAppBillingFeatureDependenciesFactory create(InAppBillingModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<EventsLoggerFeatureApi> eventLoggerFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<DebugLoggerFeatureApi> debugLoggerFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    return new InAppBillingModule_ProvideInAppBillingFeatureDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, activityManagerFeatureApiProvider, appPreferencesApiProvider, eventLoggerFeatureApiProvider, appEventsFeatureApiProvider, networkApiProvider, advertisingRepositoryProvider, debugLoggerFeatureApiProvider, newEventsCounterFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }

  public static InAppBillingFeatureDependencies provideFromProvider(InAppBillingModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<EventsLoggerFeatureApi> eventLoggerFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<DebugLoggerFeatureApi> debugLoggerFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    // Arguments are evaluated left to right, so the providers are queried from context to router
    // in this order, each once per call. If, for example, networkApiProvider throws,
    // advertisingRepositoryProvider and everything after it are never queried, and the module
    // method does not run.
    return provideChecked(module, contextProvider.get(), myProfileFeatureApiProvider.get(), activityManagerFeatureApiProvider.get(), appPreferencesApiProvider.get(), eventLoggerFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), networkApiProvider.get(), advertisingRepositoryProvider.get(), debugLoggerFeatureApiProvider.get(), newEventsCounterFeatureApiProvider.get(), dispatchersProviderProvider.get(), routerProvider.get());
  }

  /**
   * Lets a caller that already holds the twelve values skip the providers. The values go to the
   * module method positionally in its parameter order. If that method returns null, checkNotNull
   * throws a NullPointerException with the given message.
   */
  public static InAppBillingFeatureDependencies provideChecked(InAppBillingModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi, ActivityManagerFeatureApi activityManagerFeatureApi, CoreAppPreferencesApi appPreferencesApi, EventsLoggerFeatureApi eventLoggerFeatureApi, AppEventsFeatureApi appEventsFeatureApi, CoreNetworkApi networkApi, AdvertisingRepository advertisingRepository, DebugLoggerFeatureApi debugLoggerFeatureApi, NewEventsCounterFeatureApi newEventsCounterFeatureApi, DispatchersProvider dispatchersProvider, Router router) {
    return Preconditions.checkNotNull(instance.provideInAppBillingFeatureDependencies(context, myProfileFeatureApi, activityManagerFeatureApi, appPreferencesApi, eventLoggerFeatureApi, appEventsFeatureApi, networkApi, advertisingRepository, debugLoggerFeatureApi, newEventsCounterFeatureApi, dispatchersProvider, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InAppBillingFeatureDependencies get() {
    // Passes this instance's stored fields through. Nothing is memoized, so repeated calls each
    // query all twelve providers again.
    return provideFromProvider(module, contextProvider, myProfileFeatureApiProvider, activityManagerFeatureApiProvider, appPreferencesApiProvider, eventLoggerFeatureApiProvider, appEventsFeatureApiProvider, networkApiProvider, advertisingRepositoryProvider, debugLoggerFeatureApiProvider, newEventsCounterFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }
}
