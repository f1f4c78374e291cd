/*
 * Supplies a RequestLoggingInteractor built by RestLoggingModule.createRequestLoggingInteractor
 * from a RestLoggingRepository and a SchedulersProvider. get() delegates to provideInstance, which
 * resolves both providers and hands the values to proxyProvideRequestLoggingInteractor. No
 * instance is held, so every get() invokes the module method once more.
 */
package com.bratevan.net.di.settings.developer.restlogging;

import com.bratevan.net.business.settings.developer.restlogging.RequestLoggingInteractor;
import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestLoggingModule_ProvideRequestLoggingInteractorFactory implements Factory<RequestLoggingInteractor> {
  /**
   * Module instance that owns createRequestLoggingInteractor; it is set once and used by every
   * get().
   */
  private final RestLoggingModule module;

  private final Provider<RestLoggingRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RestLoggingModule_ProvideRequestLoggingInteractorFactory(RestLoggingModule module,
      Provider<RestLoggingRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RequestLoggingInteractor get() {
    // Routing through the static provideInstance keeps the instance path and the static path
    // identical.
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static RestLoggingModule_ProvideRequestLoggingInteractorFactory create(
      RestLoggingModule module, Provider<RestLoggingRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RestLoggingModule_ProvideRequestLoggingInteractorFactory(module, repositoryProvider, schedulersProvider);
  }

  public static RequestLoggingInteractor provideInstance(RestLoggingModule module,
      Provider<RestLoggingRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Both providers are queried on each call, repository first, because Java evaluates arguments
    // from left to right.
    return proxyProvideRequestLoggingInteractor(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static RequestLoggingInteractor proxyProvideRequestLoggingInteractor(
      RestLoggingModule instance, RestLoggingRepository repository,
      SchedulersProvider schedulersProvider) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never yields null.
    return Preconditions.checkNotNull(instance.createRequestLoggingInteractor(repository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
