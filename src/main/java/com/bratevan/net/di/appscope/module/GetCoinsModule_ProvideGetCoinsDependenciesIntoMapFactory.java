/*
 * Exposes a GetCoinsDependencies as a BaseDependencies for the class-keyed map built by
 * GetCoinsModule. get() takes the dependencies from the held provider and passes them through
 * provideGetCoinsDependenciesIntoMap, which returns its argument as is. The map value is therefore
 * the same object the dependencies provider hands out. A null result is rejected before it can
 * enter the map.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final GetCoinsModule module;

  private final Provider<GetCoinsDependencies> dependenciesProvider;

  public GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory(GetCoinsModule module, Provider<GetCoinsDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory create(GetCoinsModule module, Provider<GetCoinsDependencies> dependenciesProvider) {
    return new GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(GetCoinsModule module, Provider<GetCoinsDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * checkNotNull throws a NullPointerException with the message if the module method returns null.
   * Because the module method returns its argument unchanged, that only happens if the provider
   * itself yields null.
   */
  public static BaseDependencies provideChecked(GetCoinsModule instance, GetCoinsDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideGetCoinsDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
