/*
 * Converts the InAppReviewDependencies object into the BaseDependencies type through
 * InAppReviewModule.toBaseDependencies. get() hands the module and the single provider to
 * provideFromProviders, which resolves the provider. proxyProvideInAppReviewDependenciesIntoMap
 * then calls the module and throws a NullPointerException on a null result.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.inapp_review.impl.presentation.di.InAppReviewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppReviewModule_ProvideInAppReviewDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final InAppReviewModule module;

  /**
   * Its type matches the output of InAppReviewModule_ProvideInAppReviewDependenciesFactory. It is
   * resolved again on each get(), since nothing is cached.
   */
  private final Provider<InAppReviewDependencies> inAppReviewDependenciesProvider;

  public InAppReviewModule_ProvideInAppReviewDependenciesIntoMapFactory(InAppReviewModule module,
      Provider<InAppReviewDependencies> inAppReviewDependenciesProvider) {
    this.module = module;
    this.inAppReviewDependenciesProvider = inAppReviewDependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProviders(module, inAppReviewDependenciesProvider);
  }

  public static InAppReviewModule_ProvideInAppReviewDependenciesIntoMapFactory create(
      InAppReviewModule module,
      Provider<InAppReviewDependencies> inAppReviewDependenciesProvider) {
    return new InAppReviewModule_ProvideInAppReviewDependenciesIntoMapFactory(module, inAppReviewDependenciesProvider);
  }

  public static BaseDependencies provideFromProviders(InAppReviewModule module,
      Provider<InAppReviewDependencies> inAppReviewDependenciesProvider) {
    return proxyProvideInAppReviewDependenciesIntoMap(module, inAppReviewDependenciesProvider.get());
  }

  /**
   * Callable with an already-built InAppReviewDependencies, skipping the Provider step. A null
   * module fails on the call before checkNotNull runs.
   */
  public static BaseDependencies proxyProvideInAppReviewDependenciesIntoMap(
      InAppReviewModule instance, InAppReviewDependencies inAppReviewDependencies) {
    return Preconditions.checkNotNull(instance.toBaseDependencies(inAppReviewDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
