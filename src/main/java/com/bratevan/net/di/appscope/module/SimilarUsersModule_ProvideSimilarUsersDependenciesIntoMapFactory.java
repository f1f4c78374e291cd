/*
 * Turns a SimilarUsersDependencies object into a BaseDependencies value by passing it to the
 * module's provideSimilarUsersBaseDependencies. Both get() and provideInstance pull the input from
 * dependenciesProvider and then call the static proxy method, which makes the module call and
 * turns a null result into NullPointerException. Nothing is cached, so each get() asks the
 * provider again.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.profile.impl.presentation.similar_users.di.SimilarUsersDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimilarUsersModule_ProvideSimilarUsersDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  /**
   * Module instance whose provideSimilarUsersBaseDependencies does the conversion; it is fixed for
   * the factory's lifetime.
   */
  private final SimilarUsersModule module;

  private final Provider<SimilarUsersDependencies> dependenciesProvider;

  public SimilarUsersModule_ProvideSimilarUsersDependenciesIntoMapFactory(
      SimilarUsersModule module, Provider<SimilarUsersDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static SimilarUsersModule_ProvideSimilarUsersDependenciesIntoMapFactory create(
      SimilarUsersModule module, Provider<SimilarUsersDependencies> dependenciesProvider) {
    return new SimilarUsersModule_ProvideSimilarUsersDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(SimilarUsersModule module,
      Provider<SimilarUsersDependencies> dependenciesProvider) {
    return proxyProvideSimilarUsersDependenciesIntoMap(module, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvideSimilarUsersDependenciesIntoMap(
      SimilarUsersModule instance, SimilarUsersDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideSimilarUsersBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return proxyProvideSimilarUsersDependenciesIntoMap(module, dependenciesProvider.get());
  }
}
