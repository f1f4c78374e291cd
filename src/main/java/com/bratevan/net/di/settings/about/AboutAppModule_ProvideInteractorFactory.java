/*
 * Supplies an AboutAppInteractor by giving an AboutAppDataStore and a SchedulersProvider to
 * AboutAppModule.provideInteractor. get() passes its stored module and providers to
 * provideFromProviders. That method resolves them and hands the values to provideChecked for the
 * module call and a null check. Nothing is cached here, so each get() asks the providers and the
 * module again.
 */
package com.bratevan.net.di.settings.about;

import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.data.settings.about.AboutAppDataStore;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutAppModule_ProvideInteractorFactory implements Factory<AboutAppInteractor> {

  private final AboutAppModule module;
  private final Provider<AboutAppDataStore> dataStoreProvider;
  private final Provider<SchedulersProvider> schedulersProvider;

  public AboutAppModule_ProvideInteractorFactory(AboutAppModule module,
      Provider<AboutAppDataStore> dataStoreProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AboutAppModule_ProvideInteractorFactory create(AboutAppModule module,
      Provider<AboutAppDataStore> dataStoreProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AboutAppModule_ProvideInteractorFactory(module, dataStoreProvider, schedulersProvider);
  }

  public static AboutAppInteractor provideFromProviders(AboutAppModule module,
      Provider<AboutAppDataStore> dataStoreProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The data store is resolved before the schedulers, matching the module method's parameter
    // order.
    return provideChecked(module, dataStoreProvider.get(), schedulersProvider.get());
  }

  public static AboutAppInteractor provideChecked(AboutAppModule module,
      AboutAppDataStore dataStore, SchedulersProvider schedulersProvider) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideInteractor(dataStore, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AboutAppInteractor get() {
    return provideFromProviders(module, dataStoreProvider, schedulersProvider);
  }
}
