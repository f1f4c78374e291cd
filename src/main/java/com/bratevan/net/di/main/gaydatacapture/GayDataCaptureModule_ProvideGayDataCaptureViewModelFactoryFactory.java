/*
 * Dagger factory that builds a GayDataCaptureViewModelFactory through a GayDataCaptureModule from
 * an interactor and a SchedulersProvider. On each get it resolves the interactor provider first,
 * which may build the interactor and the repository beneath it, then the schedulers provider, and
 * passes both to createViewModelFactory. Nothing is cached here, so each call asks the module
 * again.
 */
package com.bratevan.net.di.main.gaydatacapture;

import com.bratevan.net.business.main.gaydatacapture.GayDataCaptureInteractor;
import com.bratevan.net.presentation.main.gaydatacapture.GayDataCaptureViewModelFactory;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GayDataCaptureModule_ProvideGayDataCaptureViewModelFactoryFactory implements Factory<GayDataCaptureViewModelFactory> {
  private final GayDataCaptureModule module;

  private final Provider<GayDataCaptureInteractor> interactorProvider;

  /**
   * Provider of a SchedulersProvider; its value is resolved on each call in
   * provideViewModelFactory.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public GayDataCaptureModule_ProvideGayDataCaptureViewModelFactoryFactory(GayDataCaptureModule module,
      Provider<GayDataCaptureInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GayDataCaptureViewModelFactory get() {
    return provideViewModelFactory(module, interactorProvider, schedulersProvider);
  }

  public static GayDataCaptureModule_ProvideGayDataCaptureViewModelFactoryFactory create(GayDataCaptureModule module,
      Provider<GayDataCaptureInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GayDataCaptureModule_ProvideGayDataCaptureViewModelFactoryFactory(module, interactorProvider, schedulersProvider);
  }

  /**
   * Static form for callers holding providers rather than values. It resolves them and delegates
   * to the non-null variant.
   */
  public static GayDataCaptureViewModelFactory provideViewModelFactory(GayDataCaptureModule instance,
      Provider<GayDataCaptureInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return provideNonNullViewModelFactory(instance, interactorProvider.get(), schedulersProvider.get());
  }

  /**
   * A null view model factory from the module throws NullPointerException with the given message.
   */
  public static GayDataCaptureViewModelFactory provideNonNullViewModelFactory(
      GayDataCaptureModule instance, GayDataCaptureInteractor interactor,
      SchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNull(instance.createViewModelFactory(interactor, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
