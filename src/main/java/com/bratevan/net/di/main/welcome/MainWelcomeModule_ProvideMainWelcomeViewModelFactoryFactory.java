/*
 * Supplies a MainWelcomeViewModelFactory by giving an interactor and a schedulers provider to
 * MainWelcomeModule.provideViewModelFactory. get() goes through provideFromProviders, which
 * resolves both dependencies, and then provideNonNull, which calls the module and rejects a null
 * result.
 */
package com.bratevan.net.di.main.welcome;

import com.bratevan.net.business.main.welcome.MainWelcomeInteractor;
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModelFactory;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory implements Factory<MainWelcomeViewModelFactory> {
  private final MainWelcomeModule module;

  private final Provider<MainWelcomeInteractor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory(MainWelcomeModule module,
      Provider<MainWelcomeInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory create(
      MainWelcomeModule module, Provider<MainWelcomeInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory(module, interactorProvider, schedulersProviderProvider);
  }

  public static MainWelcomeViewModelFactory provideFromProviders(MainWelcomeModule module,
      Provider<MainWelcomeInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    // The interactor is resolved before the schedulers provider, because Java evaluates arguments
    // left to right. If resolving the interactor throws, the schedulers provider is never asked
    // and no view-model factory is built.
    return provideNonNull(module, interactorProvider.get(), schedulersProviderProvider.get());
  }

  public static MainWelcomeViewModelFactory provideNonNull(MainWelcomeModule module,
      MainWelcomeInteractor interactor, SchedulersProvider schedulersProvider) {
    // The module method receives objects that are already resolved. This public static method can
    // therefore also be called directly with hand-made instances, skipping the providers entirely.
    return Preconditions.checkNotNull(module.provideViewModelFactory(interactor, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainWelcomeViewModelFactory get() {
    return provideFromProviders(module, interactorProvider, schedulersProviderProvider);
  }
}
