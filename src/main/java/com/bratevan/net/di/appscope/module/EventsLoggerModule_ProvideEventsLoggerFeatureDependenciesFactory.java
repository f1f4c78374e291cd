/*
 * Supplies EventsLoggerFeatureDependencies from an Android Context, a CoreAppPreferencesApi and a
 * MyProfileFeatureApi through the module's provideEventsLoggerFeatureDependencies. get() hands the
 * three stored providers to provideFromProvider, which resolves them and passes the values to
 * provideChecked; a null result from the module throws NullPointerException with the fixed
 * message.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory implements Factory<EventsLoggerFeatureDependencies> {
  private final EventsLoggerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Named appPreferencesApi here and coreAppPreferencesApi in the module; it is the second
   * argument on both sides.
   */
  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  /**
   * Third argument here and in the module method, although the module then passes it to the impl
   * in second place.
   */
  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  public EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory(EventsLoggerModule module, Provider<Context> contextProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
  }

  public static EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory create(EventsLoggerModule module, Provider<Context> contextProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    return new EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory(module, contextProvider, appPreferencesApiProvider, myProfileFeatureApiProvider);
  }

  /**
   * Resolution runs left to right: Context, preferences, profile; an exception from one provider
   * stops the later lookups.
   */
  public static EventsLoggerFeatureDependencies provideFromProvider(EventsLoggerModule module, Provider<Context> contextProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    return provideChecked(module, contextProvider.get(), appPreferencesApiProvider.get(), myProfileFeatureApiProvider.get());
  }

  /**
   * Arguments keep the module method's parameter order; the reordering for the impl happens inside
   * the module.
   */
  public static EventsLoggerFeatureDependencies provideChecked(EventsLoggerModule instance, Context context, CoreAppPreferencesApi appPreferencesApi, MyProfileFeatureApi myProfileFeatureApi) {
    return Preconditions.checkNotNull(instance.provideEventsLoggerFeatureDependencies(context, appPreferencesApi, myProfileFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call resolves all three providers again.
   */
  @Override
  public EventsLoggerFeatureDependencies get() {
    return provideFromProvider(module, contextProvider, appPreferencesApiProvider, myProfileFeatureApiProvider);
  }
}
