/*
 * Builds the AdvertisingDependencies object by passing five resolved values to
 * AdvertisingModule.provideAdvertisingDependencies. get() forwards the stored module and providers
 * to provideFromProviders. That method resolves each provider once, in order, and hands the
 * results to provideChecked, which calls the module and rejects a null result. The static methods
 * let callers build the value without an instance of this factory, and nothing is cached, so every
 * get() returns whatever the module yields for freshly resolved inputs.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.advertising.impl.presentation.profile_ad.binder.di.AdvertisingDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisingModule_ProvideAdvertisingDependenciesFactory implements Factory<AdvertisingDependencies> {
  /**
   * Module instance whose provideAdvertisingDependencies method builds the value; it is held for
   * the life of the factory.
   */
  private final AdvertisingModule module;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  private final Provider<AdvertisingRepository> repositoryProvider;

  private final Provider<PromoRouter> routerProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> scopeProvider;

  public AdvertisingModule_ProvideAdvertisingDependenciesFactory(AdvertisingModule module,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AdvertisingRepository> repositoryProvider, Provider<PromoRouter> routerProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.scopeProvider = scopeProvider;
  }

  public static AdvertisingModule_ProvideAdvertisingDependenciesFactory create(
      AdvertisingModule module, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AdvertisingRepository> repositoryProvider, Provider<PromoRouter> routerProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    return new AdvertisingModule_ProvideAdvertisingDependenciesFactory(module, profileApiProvider, repositoryProvider, routerProvider, dispatchersProvider, scopeProvider);
  }

  public static AdvertisingDependencies provideFromProviders(AdvertisingModule instance,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AdvertisingRepository> repositoryProvider, Provider<PromoRouter> routerProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    // Java evaluates these arguments left to right, so the profile API is requested first and the
    // scope last; if one provider throws, the later ones are never asked and the module is not
    // called.
    return provideChecked(instance, profileApiProvider.get(), repositoryProvider.get(), routerProvider.get(), dispatchersProvider.get(), scopeProvider.get());
  }

  public static AdvertisingDependencies provideChecked(AdvertisingModule instance,
      MyProfileFeatureApi profileApi, AdvertisingRepository repository, PromoRouter router,
      DispatchersProvider dispatchersProvider, ApplicationCoroutineScope scope) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideAdvertisingDependencies(profileApi, repository, router, dispatchersProvider, scope), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdvertisingDependencies get() {
    // Each call reaches all five providers again rather than reusing an earlier result.
    return provideFromProviders(module, profileApiProvider, repositoryProvider, routerProvider, dispatchersProvider, scopeProvider);
  }
}
