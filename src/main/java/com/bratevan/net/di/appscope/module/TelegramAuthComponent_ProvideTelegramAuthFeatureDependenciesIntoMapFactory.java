/*
 * Converts TelegramAuthFeatureDependencies into a BaseDependencies value through
 * provideBaseDependencies on the stored TelegramAuthComponent. get() and provideInstance fetch the
 * dependencies from dependenciesProvider at call time and delegate to the static proxy method, so
 * the component call lives in one place.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.telegram_auth.impl.di.TelegramAuthFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final TelegramAuthComponent component;

  /**
   * Queried on every get(). The factory keeps nothing between calls, so any sharing of the
   * dependencies object is up to this provider.
   */
  private final Provider<TelegramAuthFeatureDependencies> dependenciesProvider;

  public TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesIntoMapFactory(
      TelegramAuthComponent component,
      Provider<TelegramAuthFeatureDependencies> dependenciesProvider) {
    this.component = component;
    this.dependenciesProvider = dependenciesProvider;
  }

  /**
   * Equivalent to the constructor; neither argument is used until get() runs.
   */
  public static TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesIntoMapFactory create(
      TelegramAuthComponent component,
      Provider<TelegramAuthFeatureDependencies> dependenciesProvider) {
    return new TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesIntoMapFactory(component, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(TelegramAuthComponent component,
      Provider<TelegramAuthFeatureDependencies> dependenciesProvider) {
    return proxyProvideTelegramAuthFeatureDependenciesIntoMap(component, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvideTelegramAuthFeatureDependenciesIntoMap(
      TelegramAuthComponent instance, TelegramAuthFeatureDependencies dependencies) {
    // A null from provideBaseDependencies throws NullPointerException rather
    // than being returned.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    // An exception from dependenciesProvider propagates before the component is called.
    return proxyProvideTelegramAuthFeatureDependenciesIntoMap(component, dependenciesProvider.get());
  }
}
