/*
 * Supplies an LpRequestLoggingViewModelFactory built by
 * LpRestLoggingModule.provideViewModelFactory from an LpRequestLoggingInteractor and a
 * SchedulersProvider. Each get() goes through provideInstance, which pulls one value from each
 * provider and passes both to proxyProvideLpRequestLoggingViewModelFactory. No result is stored,
 * so each call builds its value through the module again.
 */
package com.bratevan.net.di.settings.developer.lprestlogging;

import com.bratevan.net.business.settings.developer.restlogging.LpRequestLoggingInteractor;
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestLoggingViewModelFactory;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LpRestLoggingModule_ProvideLpRequestLoggingViewModelFactoryFactory implements Factory<LpRequestLoggingViewModelFactory> {
  private final LpRestLoggingModule module;

  /**
   * This is a Provider rather than an interactor, so the interactor is resolved only when get()
   * runs, not when this factory is constructed.
   */
  private final Provider<LpRequestLoggingInteractor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LpRestLoggingModule_ProvideLpRequestLoggingViewModelFactoryFactory(
      LpRestLoggingModule module, Provider<LpRequestLoggingInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LpRequestLoggingViewModelFactory get() {
    return provideInstance(module, interactorProvider, schedulersProvider);
  }

  /**
   * create is a static alternative to the constructor and takes the same three arguments.
   */
  public static LpRestLoggingModule_ProvideLpRequestLoggingViewModelFactoryFactory create(
      LpRestLoggingModule module, Provider<LpRequestLoggingInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LpRestLoggingModule_ProvideLpRequestLoggingViewModelFactoryFactory(module, interactorProvider, schedulersProvider);
  }

  public static LpRequestLoggingViewModelFactory provideInstance(LpRestLoggingModule module,
      Provider<LpRequestLoggingInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The interactor is fetched before the schedulers provider, following Java's left-to-right
    // argument evaluation.
    return proxyProvideLpRequestLoggingViewModelFactory(module, interactorProvider.get(), schedulersProvider.get());
  }

  public static LpRequestLoggingViewModelFactory proxyProvideLpRequestLoggingViewModelFactory(
      LpRestLoggingModule instance, LpRequestLoggingInteractor interactor,
      SchedulersProvider schedulersProvider) {
    // A null from provideViewModelFactory makes checkNotNull throw a NullPointerException with
    // this message instead of returning null.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(interactor, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
