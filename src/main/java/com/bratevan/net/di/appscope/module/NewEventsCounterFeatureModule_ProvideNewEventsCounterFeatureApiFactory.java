/*
 * Gives the graph the NewEventsCounterFeatureApi. get passes the stored module and dependencies
 * provider to provideFromProvider, which takes one NewEventsCounterFeatureDependencies from the
 * provider and calls provideChecked. provideChecked calls the module's
 * provideNewEventsCounterFeatureApi and rejects a null result. The class keeps no result, so each
 * get runs this whole chain again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory implements Factory<NewEventsCounterFeatureApi> {
  private final NewEventsCounterFeatureModule module;

  private final Provider<NewEventsCounterFeatureDependencies> dependenciesProvider;

  public NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory(NewEventsCounterFeatureModule module, Provider<NewEventsCounterFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory create(NewEventsCounterFeatureModule module, Provider<NewEventsCounterFeatureDependencies> dependenciesProvider) {
    return new NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory(module, dependenciesProvider);
  }

  public static NewEventsCounterFeatureApi provideFromProvider(NewEventsCounterFeatureModule module, Provider<NewEventsCounterFeatureDependencies> dependenciesProvider) {
    // The dependencies are fetched before the module runs; if that provider throws, the module
    // method is not called.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static NewEventsCounterFeatureApi provideChecked(NewEventsCounterFeatureModule instance, NewEventsCounterFeatureDependencies dependencies) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideNewEventsCounterFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewEventsCounterFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
