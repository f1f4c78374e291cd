/*
 * Supplies EventsLoggerFeatureApi by resolving the EventsLoggerFeatureDependencies provider and
 * calling the module's provideEventLoggerFeatureApi. get() flows through provideFromProvider,
 * which performs the lookup, to provideChecked, which throws NullPointerException with the fixed
 * message if the module returns null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.event_logging.api.EventsLoggerFeatureApi;
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsLoggerModule_ProvideEventLoggerFeatureApiFactory implements Factory<EventsLoggerFeatureApi> {
  private final EventsLoggerModule module;

  /**
   * Stored unresolved and asked for a value only when get() runs.
   */
  private final Provider<EventsLoggerFeatureDependencies> dependenciesProvider;

  public EventsLoggerModule_ProvideEventLoggerFeatureApiFactory(EventsLoggerModule module, Provider<EventsLoggerFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static EventsLoggerModule_ProvideEventLoggerFeatureApiFactory create(EventsLoggerModule module, Provider<EventsLoggerFeatureDependencies> dependenciesProvider) {
    return new EventsLoggerModule_ProvideEventLoggerFeatureApiFactory(module, dependenciesProvider);
  }

  public static EventsLoggerFeatureApi provideFromProvider(EventsLoggerModule module, Provider<EventsLoggerFeatureDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * The module method is spelled provideEventLoggerFeatureApi, with singular Event, while the
   * dependencies type uses EventsLogger.
   */
  public static EventsLoggerFeatureApi provideChecked(EventsLoggerModule instance, EventsLoggerFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideEventLoggerFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Repeats the lookup and the module call on every invocation; the factory holds no result.
   */
  @Override
  public EventsLoggerFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
