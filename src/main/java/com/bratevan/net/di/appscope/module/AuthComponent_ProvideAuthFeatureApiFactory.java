/*
 * Supplies AuthFeatureApi by resolving AuthFeatureDependencies and passing them to
 * provideAuthFeatureApi on an AuthComponent instance, where the other factories here call an
 * AndroidModule. get() goes through the static proxy, so each call resolves the dependencies and
 * asks the component again. The factory holds no result.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.auth.api.AuthFeatureApi;
import belrevia.feature.auth.impl.di.AuthFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthComponent_ProvideAuthFeatureApiFactory implements Factory<AuthFeatureApi> {
  /**
   * Stored as given, this component receives every provideAuthFeatureApi call.
   */
  private final AuthComponent component;

  private final Provider<AuthFeatureDependencies> dependenciesProvider;

  public AuthComponent_ProvideAuthFeatureApiFactory(AuthComponent component,
      Provider<AuthFeatureDependencies> dependenciesProvider) {
    this.component = component;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AuthFeatureApi get() {
    return proxyProvideAuthFeatureApi(component, dependenciesProvider);
  }

  public static AuthComponent_ProvideAuthFeatureApiFactory create(AuthComponent component,
      Provider<AuthFeatureDependencies> dependenciesProvider) {
    return new AuthComponent_ProvideAuthFeatureApiFactory(component, dependenciesProvider);
  }

  public static AuthFeatureApi proxyProvideAuthFeatureApi(AuthComponent instance,
      Provider<AuthFeatureDependencies> dependenciesProvider) {
    // A null auth API from the component throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthFeatureApi(dependenciesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthFeatureApi provideAuthFeatureApi(AuthComponent instance,
      AuthFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideAuthFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
