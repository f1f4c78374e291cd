/*
 * Exposes an AdvertisingDependencies value as the broader BaseDependencies type through
 * AdvertisingModule.asBaseDependencies. get() passes the stored module and provider to
 * provideFromProvider, which resolves the provider once and hands the value to provideChecked,
 * where the module converts it and a null result is rejected.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.advertising.impl.presentation.profile_ad.binder.di.AdvertisingDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisingModule_ProvideAdvertisingDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final AdvertisingModule module;

  /**
   * Source of the value being widened; it is queried on every get() call, not once at
   * construction.
   */
  private final Provider<AdvertisingDependencies> advertisingDependenciesProvider;

  public AdvertisingModule_ProvideAdvertisingDependenciesIntoMapFactory(AdvertisingModule module,
      Provider<AdvertisingDependencies> advertisingDependenciesProvider) {
    this.module = module;
    this.advertisingDependenciesProvider = advertisingDependenciesProvider;
  }

  public static AdvertisingModule_ProvideAdvertisingDependenciesIntoMapFactory create(
      AdvertisingModule module,
      Provider<AdvertisingDependencies> advertisingDependenciesProvider) {
    return new AdvertisingModule_ProvideAdvertisingDependenciesIntoMapFactory(module, advertisingDependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(AdvertisingModule instance,
      Provider<AdvertisingDependencies> advertisingDependenciesProvider) {
    return provideChecked(instance, advertisingDependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(AdvertisingModule instance,
      AdvertisingDependencies advertisingDependencies) {
    // A null from asBaseDependencies makes checkNotNull throw a NullPointerException carrying this
    // message instead of returning.
    return Preconditions.checkNotNull(instance.asBaseDependencies(advertisingDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, advertisingDependenciesProvider);
  }
}
