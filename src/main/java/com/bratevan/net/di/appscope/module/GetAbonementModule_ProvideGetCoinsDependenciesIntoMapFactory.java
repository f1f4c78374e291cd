/*
 * Supplies a BaseDependencies value to a Dagger graph by having a GetAbonementModule turn a
 * GetAbonementDependencies into BaseDependencies. get() pulls the dependencies from the held
 * provider on every call and hands them to the module method. It then rejects a null result. The
 * factory caches nothing, so the result is whatever the module method returns for the value the
 * provider gives at that moment.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final GetAbonementModule module;

  private final Provider<GetAbonementDependencies> dependenciesProvider;

  public GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory(GetAbonementModule module, Provider<GetAbonementDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory create(GetAbonementModule module, Provider<GetAbonementDependencies> dependenciesProvider) {
    return new GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  /**
   * Queries the provider exactly once, before the module method runs, so a failure inside the
   * provider stops the call before the module is touched.
   */
  public static BaseDependencies provideFromProvider(GetAbonementModule module, Provider<GetAbonementDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * Calls provideGetAbonementDependenciesIntoMap on the given module, and checkNotNull throws a
   * NullPointerException with the message if that method returns null.
   */
  public static BaseDependencies provideChecked(GetAbonementModule instance, GetAbonementDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideGetAbonementDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
