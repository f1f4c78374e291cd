/*
 * Creates a TelegramAuthFeatureApi by handing TelegramAuthFeatureDependencies to
 * createTelegramAuthFeatureApi on the stored TelegramAuthComponent. The factory takes its
 * dependencies from dependenciesProvider on each get() and routes every path through the static
 * proxy method. provideInstance does the same for a caller that supplies the component and the
 * provider itself.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.telegram_auth.api.TelegramAuthFeatureApi;
import belrevia.feature.telegram_auth.impl.di.TelegramAuthFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelegramAuthComponent_ProvideTelegramAuthFeatureApiFactory implements Factory<TelegramAuthFeatureApi> {
  /**
   * The TelegramAuthComponent instance whose createTelegramAuthFeatureApi does the building; it is
   * fixed at construction.
   */
  private final TelegramAuthComponent component;

  private final Provider<TelegramAuthFeatureDependencies> dependenciesProvider;

  public TelegramAuthComponent_ProvideTelegramAuthFeatureApiFactory(
      TelegramAuthComponent component,
      Provider<TelegramAuthFeatureDependencies> dependenciesProvider) {
    this.component = component;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static TelegramAuthComponent_ProvideTelegramAuthFeatureApiFactory create(
      TelegramAuthComponent component,
      Provider<TelegramAuthFeatureDependencies> dependenciesProvider) {
    return new TelegramAuthComponent_ProvideTelegramAuthFeatureApiFactory(component, dependenciesProvider);
  }

  public static TelegramAuthFeatureApi provideInstance(TelegramAuthComponent component,
      Provider<TelegramAuthFeatureDependencies> dependenciesProvider) {
    return proxyProvideTelegramAuthFeatureApi(component, dependenciesProvider.get());
  }

  public static TelegramAuthFeatureApi proxyProvideTelegramAuthFeatureApi(
      TelegramAuthComponent instance, TelegramAuthFeatureDependencies dependencies) {
    // Rejects a null result from createTelegramAuthFeatureApi with NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.createTelegramAuthFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TelegramAuthFeatureApi get() {
    // The dependencies provider is consulted on every call, so a new dependencies object reaches
    // the component only if the provider returns one.
    return proxyProvideTelegramAuthFeatureApi(component, dependenciesProvider.get());
  }
}
