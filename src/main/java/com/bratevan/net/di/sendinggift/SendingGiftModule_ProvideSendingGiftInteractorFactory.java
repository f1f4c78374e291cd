/*
 * Turns SendingGiftModule.provideSendingGiftInteractor into a Factory. It holds the module and
 * providers of the settings repository and global news data source, and each get resolves both and
 * then calls the module. No result is cached, so every get returns whatever the module builds, and
 * a null interactor throws NullPointerException.
 */
package com.bratevan.net.di.sendinggift;

import com.bratevan.net.business.sendinggift.SendingGiftInteractor;

import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendingGiftModule_ProvideSendingGiftInteractorFactory implements Factory<SendingGiftInteractor> {
  private final SendingGiftModule module;

  private final Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * Dependencies stay as providers, so nothing is resolved until get and the factory can be built
   * before those objects are needed.
   */
  public SendingGiftModule_ProvideSendingGiftInteractorFactory(SendingGiftModule module, Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.module = module;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  public static SendingGiftModule_ProvideSendingGiftInteractorFactory create(SendingGiftModule module, Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new SendingGiftModule_ProvideSendingGiftInteractorFactory(module, applicationSettingsRepositoryProvider, globalNewsDataSourceProvider);
  }

  public static SendingGiftInteractor provideFromProvider(SendingGiftModule module, Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // The repository is resolved before the news source, the same order as the module's
    // parameters.
    return provideChecked(module, applicationSettingsRepositoryProvider.get(), globalNewsDataSourceProvider.get());
  }

  public static SendingGiftInteractor provideChecked(SendingGiftModule instance, PrivateApplicationSettingsRepository applicationSettingsRepository, GlobalNewsDataSource globalNewsDataSource) {
    // Takes values rather than providers, so a caller already holding both can get the interactor
    // without building a factory.
    return Preconditions.checkNotNull(instance.provideSendingGiftInteractor(applicationSettingsRepository, globalNewsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SendingGiftInteractor get() {
    return provideFromProvider(module, applicationSettingsRepositoryProvider, globalNewsDataSourceProvider);
  }
}
