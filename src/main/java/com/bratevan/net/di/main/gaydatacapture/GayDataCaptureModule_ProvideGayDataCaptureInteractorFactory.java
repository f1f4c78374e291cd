/*
 * Dagger factory that builds a GayDataCaptureInteractor through a GayDataCaptureModule from a
 * repository and a SchedulersProvider. Each get first resolves the repository provider, which may
 * itself build a repository and its dependencies, then the schedulers provider, and passes both to
 * createInteractor. Nothing is cached here, so each call yields whatever the module makes.
 */
package com.bratevan.net.di.main.gaydatacapture;

import com.bratevan.net.business.main.gaydatacapture.GayDataCaptureInteractor;
import com.bratevan.net.repositories.main.gaydatacapture.GayDataCaptureRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GayDataCaptureModule_ProvideGayDataCaptureInteractorFactory implements Factory<GayDataCaptureInteractor> {
  private final GayDataCaptureModule module;

  private final Provider<GayDataCaptureRepository> repositoryProvider;

  /**
   * Holds a provider of a SchedulersProvider, not the SchedulersProvider itself; provideInteractor
   * calls get on it to obtain the value.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public GayDataCaptureModule_ProvideGayDataCaptureInteractorFactory(GayDataCaptureModule module,
      Provider<GayDataCaptureRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GayDataCaptureInteractor get() {
    return provideInteractor(module, repositoryProvider, schedulersProvider);
  }

  public static GayDataCaptureModule_ProvideGayDataCaptureInteractorFactory create(GayDataCaptureModule module,
      Provider<GayDataCaptureRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GayDataCaptureModule_ProvideGayDataCaptureInteractorFactory(module, repositoryProvider, schedulersProvider);
  }

  public static GayDataCaptureInteractor provideInteractor(GayDataCaptureModule instance,
      Provider<GayDataCaptureRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return provideNonNullInteractor(instance, repositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * A null interactor from createInteractor throws NullPointerException with the given message
   * rather than being returned.
   */
  public static GayDataCaptureInteractor provideNonNullInteractor(GayDataCaptureModule instance,
      GayDataCaptureRepository repository, SchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNull(instance.createInteractor(repository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
