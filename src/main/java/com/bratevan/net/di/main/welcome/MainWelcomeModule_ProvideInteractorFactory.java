/*
 * Supplies a MainWelcomeInteractor by passing a repository, a schedulers provider and a profile
 * data source to MainWelcomeModule.provideInteractor. get() delegates to provideFromProviders,
 * which pulls one instance from each of the three providers and hands them to provideNonNull.
 * provideNonNull calls the module and rejects a null result. The static create and provide methods
 * let a caller build the factory, or the interactor itself, without an existing factory instance.
 */
package com.bratevan.net.di.main.welcome;

import com.bratevan.net.business.main.welcome.MainWelcomeInteractor;
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainWelcomeModule_ProvideInteractorFactory implements Factory<MainWelcomeInteractor> {
  private final MainWelcomeModule module;

  private final Provider<MainWelcomeRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  public MainWelcomeModule_ProvideInteractorFactory(MainWelcomeModule module,
      Provider<MainWelcomeRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
  }

  public static MainWelcomeModule_ProvideInteractorFactory create(MainWelcomeModule module,
      Provider<MainWelcomeRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    return new MainWelcomeModule_ProvideInteractorFactory(module, repositoryProvider, schedulersProviderProvider, myProfileDataSourceProvider);
  }

  public static MainWelcomeInteractor provideFromProviders(MainWelcomeModule module,
      Provider<MainWelcomeRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    // Java evaluates arguments left to right, so the repository is resolved first, then the
    // schedulers provider, then the profile data source. An exception from any of these get()
    // calls stops the chain before the module is called.
    return provideNonNull(module, repositoryProvider.get(), schedulersProviderProvider.get(), myProfileDataSourceProvider.get());
  }

  public static MainWelcomeInteractor provideNonNull(MainWelcomeModule module,
      MainWelcomeRepository repository, SchedulersProvider schedulersProvider,
      MyProfileDataSource myProfileDataSource) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so a null interactor never reaches the caller.
    return Preconditions.checkNotNull(module.provideInteractor(repository, schedulersProvider, myProfileDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainWelcomeInteractor get() {
    return provideFromProviders(module, repositoryProvider, schedulersProviderProvider, myProfileDataSourceProvider);
  }
}
