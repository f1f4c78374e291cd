/*
 * Gives the graph the LocationFeatureApi. get passes the module and the LocationDependencies
 * provider to provideFromProvider, which resolves the dependencies and calls provideChecked.
 * provideChecked then calls LocationModule.provideLocationFeatureApi and checks the result for
 * null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.location.api.LocationFeatureApi;
import belrevia.feature.location.impl.di.LocationDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationFeatureApiFactory implements Factory<LocationFeatureApi> {
  private final LocationModule module;

  private final Provider<LocationDependencies> dependenciesProvider;

  public LocationModule_ProvideLocationFeatureApiFactory(LocationModule module, Provider<LocationDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static LocationModule_ProvideLocationFeatureApiFactory create(LocationModule module, Provider<LocationDependencies> dependenciesProvider) {
    return new LocationModule_ProvideLocationFeatureApiFactory(module, dependenciesProvider);
  }

  public static LocationFeatureApi provideFromProvider(LocationModule module, Provider<LocationDependencies> dependenciesProvider) {
    // Resolves the dependencies before the module is called; if that provider throws,
    // LocationComponent.create is never reached.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static LocationFeatureApi provideChecked(LocationModule instance, LocationDependencies dependencies) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationFeatureApi get() {
    // Nothing is stored, so every call goes through LocationComponent.create again.
    return provideFromProvider(module, dependenciesProvider);
  }
}
