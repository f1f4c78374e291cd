/*
 * Supplies a PushNotificationsInteractor built from a PushNotificationsRepository, a
 * UserPreferences_ and a SchedulersProvider through PushNotificationsModule.provideInteractor.
 * get() calls provideFromProviders, which resolves the three providers, and then provideChecked,
 * which calls the module and stops a null result. The static methods let a caller build the
 * product without an instance, either from providers or from values already resolved. The instance
 * form only stores the module and providers given to create or the constructor.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;
import com.bratevan.net.utils.prefs.UserPreferences_;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsModule_ProvideInteractorFactory implements Factory<PushNotificationsInteractor> {

  private final PushNotificationsModule module;
  private final Provider<PushNotificationsRepository> repositoryProvider;
  private final Provider<UserPreferences_> preferencesProvider;
  private final Provider<SchedulersProvider> schedulersProvider;

  public PushNotificationsModule_ProvideInteractorFactory(PushNotificationsModule module,
      Provider<PushNotificationsRepository> repositoryProvider,
      Provider<UserPreferences_> preferencesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static PushNotificationsModule_ProvideInteractorFactory create(PushNotificationsModule module,
      Provider<PushNotificationsRepository> repositoryProvider,
      Provider<UserPreferences_> preferencesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PushNotificationsModule_ProvideInteractorFactory(module, repositoryProvider, preferencesProvider, schedulersProvider);
  }

  public static PushNotificationsInteractor provideFromProviders(PushNotificationsModule module,
      Provider<PushNotificationsRepository> repositoryProvider,
      Provider<UserPreferences_> preferencesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Dependencies are resolved in argument order: repository, preferences, schedulers. A failure
    // inside the preferences provider therefore happens after the repository has already been
    // obtained.
    return provideChecked(module, repositoryProvider.get(), preferencesProvider.get(), schedulersProvider.get());
  }

  public static PushNotificationsInteractor provideChecked(PushNotificationsModule module,
      PushNotificationsRepository repository, UserPreferences_ preferences,
      SchedulersProvider schedulersProvider) {
    // A non-null result from the module is returned unchanged. A null raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideInteractor(repository, preferences, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushNotificationsInteractor get() {
    return provideFromProviders(module, repositoryProvider, preferencesProvider, schedulersProvider);
  }
}
