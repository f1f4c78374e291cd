/*
 * Supplies a ChangeAppLocaleRepository by passing an AppLocaleState and a
 * PushNotificationChannelsDataStore to ChangeAppLocaleModule.provideRepository. get() calls
 * provideFromProviders, which resolves both providers, and then provideChecked, which calls the
 * module and rejects null. The product is the repository type that the interactor factory in the
 * same package takes as its first input.
 */
package com.bratevan.net.di.settings.changeapplocale;

import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory implements Factory<ChangeAppLocaleRepository> {

  private final ChangeAppLocaleModule module;
  private final Provider<AppLocaleState> stateProvider;
  private final Provider<PushNotificationChannelsDataStore> storeProvider;

  public ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory(ChangeAppLocaleModule module,
      Provider<AppLocaleState> stateProvider,
      Provider<PushNotificationChannelsDataStore> storeProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.storeProvider = storeProvider;
  }

  public static ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory create(
      ChangeAppLocaleModule module, Provider<AppLocaleState> stateProvider,
      Provider<PushNotificationChannelsDataStore> storeProvider) {
    return new ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory(module, stateProvider, storeProvider);
  }

  public static ChangeAppLocaleRepository provideFromProviders(ChangeAppLocaleModule module,
      Provider<AppLocaleState> stateProvider,
      Provider<PushNotificationChannelsDataStore> storeProvider) {
    // The state is resolved before the channel store, following the module method's parameter
    // order.
    return provideChecked(module, stateProvider.get(), storeProvider.get());
  }

  public static ChangeAppLocaleRepository provideChecked(ChangeAppLocaleModule module,
      AppLocaleState state, PushNotificationChannelsDataStore store) {
    // The module method here is provideRepository, whose name does not carry the product type, so
    // search for that name when tracing this binding. A null result raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideRepository(state, store), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChangeAppLocaleRepository get() {
    return provideFromProviders(module, stateProvider, storeProvider);
  }
}
