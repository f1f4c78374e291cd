/*
 * Supplies a ChangeAppLocaleInteractor built from a ChangeAppLocaleRepository, a
 * DeviceInfoRepository and a SchedulersProvider. get() hands the stored module and three providers
 * to provideFromProviders, which resolves them and calls provideChecked. provideChecked passes the
 * values to the module and rejects a null result. The first input has the product type of
 * ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory. So when that factory backs
 * repositoryProvider, each interactor build also builds a repository from an AppLocaleState and a
 * push channel store.
 */
package com.bratevan.net.di.settings.changeapplocale;

import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor;
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository;
import com.bratevan.net.repositories.deviceinfo.DeviceInfoRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChangeAppLocaleInteractor. The module method it calls is
 * provideInteractor, whose word order differs from the product type, so search for
 * that name when tracing the binding.
 */
public final class ChangeAppLocaleModule_ProvideAppChangeLocaleInteractorFactory implements Factory<ChangeAppLocaleInteractor> {

  private final ChangeAppLocaleModule module;
  private final Provider<ChangeAppLocaleRepository> repositoryProvider;
  /**
   * This is the second argument to the module method, between the locale repository and the
   * schedulers in each call below.
   */
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;
  private final Provider<SchedulersProvider> schedulersProvider;

  public ChangeAppLocaleModule_ProvideAppChangeLocaleInteractorFactory(
      ChangeAppLocaleModule module, Provider<ChangeAppLocaleRepository> repositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ChangeAppLocaleModule_ProvideAppChangeLocaleInteractorFactory create(
      ChangeAppLocaleModule module, Provider<ChangeAppLocaleRepository> repositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ChangeAppLocaleModule_ProvideAppChangeLocaleInteractorFactory(module, repositoryProvider, deviceInfoRepositoryProvider, schedulersProvider);
  }

  public static ChangeAppLocaleInteractor provideFromProviders(ChangeAppLocaleModule module,
      Provider<ChangeAppLocaleRepository> repositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Resolves the three providers on each call, in the module method's parameter order. An
    // exception from any provider propagates before the module is reached.
    return provideChecked(module, repositoryProvider.get(), deviceInfoRepositoryProvider.get(), schedulersProvider.get());
  }

  public static ChangeAppLocaleInteractor provideChecked(ChangeAppLocaleModule module,
      ChangeAppLocaleRepository repository, DeviceInfoRepository deviceInfoRepository,
      SchedulersProvider schedulersProvider) {
    // A null interactor from the module raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideInteractor(repository, deviceInfoRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChangeAppLocaleInteractor get() {
    return provideFromProviders(module, repositoryProvider, deviceInfoRepositoryProvider, schedulersProvider);
  }
}
