/*
 * Supplies an LpRequestLoggingInteractor built by LpRestLoggingModule.provideInteractor from a
 * RestLoggingRepository and a SchedulersProvider. Each get() runs provideInstance, which resolves
 * both providers and passes the values to proxyProvideLpRequestLoggingInteractor. Nothing is
 * cached here, so every get() calls the module again.
 */
package com.bratevan.net.di.settings.developer.lprestlogging;

import com.bratevan.net.business.settings.developer.restlogging.LpRequestLoggingInteractor;
import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LpRestLoggingModule_ProvideLpRequestLoggingInteractorFactory implements Factory<LpRequestLoggingInteractor> {
  /**
   * Module that does the actual construction; it is kept so every get() can call provideInteractor
   * on it.
   */
  private final LpRestLoggingModule module;

  private final Provider<RestLoggingRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LpRestLoggingModule_ProvideLpRequestLoggingInteractorFactory(
      LpRestLoggingModule module, Provider<RestLoggingRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LpRequestLoggingInteractor get() {
    // get() passes the stored fields into the static path, which code without a factory instance
    // can also call directly.
    return provideInstance(module, repositoryProvider, schedulersProvider);
  }

  public static LpRestLoggingModule_ProvideLpRequestLoggingInteractorFactory create(
      LpRestLoggingModule module, Provider<RestLoggingRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LpRestLoggingModule_ProvideLpRequestLoggingInteractorFactory(module, repositoryProvider, schedulersProvider);
  }

  public static LpRequestLoggingInteractor provideInstance(LpRestLoggingModule module,
      Provider<RestLoggingRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // schedulers provider on every call.
    return proxyProvideLpRequestLoggingInteractor(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static LpRequestLoggingInteractor proxyProvideLpRequestLoggingInteractor(
      LpRestLoggingModule instance, RestLoggingRepository repository,
      SchedulersProvider schedulersProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
