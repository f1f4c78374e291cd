/*
 * Supplies a ConfirmSocialNetworkInteractor by resolving a repository, a schedulers provider and a
 * user app preferences data source. It passes them to
 * ConfirmSocialNetworkModule.provideInteractor. get() delegates to provideFromProviders, which
 * resolves the three providers, and then provideNonNull, which calls the module and rejects a null
 * result.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmSocialNetworkModule_ProvideInteractorFactory implements Factory<ConfirmSocialNetworkInteractor> {
  private final ConfirmSocialNetworkModule module;

  private final Provider<ConfirmSocialNetworkRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * This provider may end in ConfirmSocialNetworkModule.provideUserAppPreferencesDataSource. In
   * that case, resolving it reads BrateVanApplication.getInstance(), so the application instance
   * must exist before the interactor is requested.
   */
  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  public ConfirmSocialNetworkModule_ProvideInteractorFactory(ConfirmSocialNetworkModule module,
      Provider<ConfirmSocialNetworkRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
  }

  public static ConfirmSocialNetworkModule_ProvideInteractorFactory create(
      ConfirmSocialNetworkModule module,
      Provider<ConfirmSocialNetworkRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    return new ConfirmSocialNetworkModule_ProvideInteractorFactory(module, repositoryProvider, schedulersProviderProvider, userAppPreferencesDataSourceProvider);
  }

  public static ConfirmSocialNetworkInteractor provideFromProviders(
      ConfirmSocialNetworkModule module,
      Provider<ConfirmSocialNetworkRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    // The repository is resolved first and the preferences source last. If the repository provider
    // builds through the module, that step in turn resolves a store, a service and a mapper, so
    // one get() here can set off several nested lookups.
    return provideNonNull(module, repositoryProvider.get(), schedulersProviderProvider.get(), userAppPreferencesDataSourceProvider.get());
  }

  public static ConfirmSocialNetworkInteractor provideNonNull(ConfirmSocialNetworkModule module,
      ConfirmSocialNetworkRepository repository, SchedulersProvider schedulersProvider,
      UserAppPreferencesDataSource userAppPreferencesDataSource) {
    // provideInteractor in ConfirmSocialNetworkModule constructs its result with new. This check
    // therefore only matters for a module subclass that overrides the method and returns null.
    return Preconditions.checkNotNull(module.provideInteractor(repository, schedulersProvider, userAppPreferencesDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfirmSocialNetworkInteractor get() {
    return provideFromProviders(module, repositoryProvider, schedulersProviderProvider, userAppPreferencesDataSourceProvider);
  }
}
