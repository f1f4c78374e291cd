/*
 * Turns an AuthFeatureDependencies object into a BaseDependencies by handing it to the
 * AuthComponent's BaseDependencies method. get delegates to provideInstance, which pulls the
 * dependencies from the stored provider and passes them to proxyProvideDependencies, where a null
 * result is rejected.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.auth.impl.di.AuthFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthComponent_ProvideAuthFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final AuthComponent component;

  private final Provider<AuthFeatureDependencies> dependenciesProvider;

  public AuthComponent_ProvideAuthFeatureDependenciesIntoMapFactory(AuthComponent component,
      Provider<AuthFeatureDependencies> dependenciesProvider) {
    this.component = component;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(component, dependenciesProvider);
  }

  public static AuthComponent_ProvideAuthFeatureDependenciesIntoMapFactory create(
      AuthComponent component, Provider<AuthFeatureDependencies> dependenciesProvider) {
    return new AuthComponent_ProvideAuthFeatureDependenciesIntoMapFactory(component, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(AuthComponent component,
      Provider<AuthFeatureDependencies> dependenciesProvider) {
    // The provider is asked once per call, so each get returns whatever the component makes from
    // that provider's current value; nothing is kept here.
    return proxyProvideDependencies(component, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvideDependencies(AuthComponent instance,
      AuthFeatureDependencies dependencies) {
    // A null return from the component throws NullPointerException with this message; a null
    // argument is not checked.
    return Preconditions.checkNotNull(instance.BaseDependencies(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
