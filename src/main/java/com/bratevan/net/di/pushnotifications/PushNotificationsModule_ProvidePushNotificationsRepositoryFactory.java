/*
 * Supplies a PushNotificationsRepository by passing a PushNotificationsApiService, an
 * OnlyStatusResultMapper and a SendPushNotificationsTokenMapper to
 * PushNotificationsModule.providePushNotificationsRepository. get() calls provideFromProviders,
 * which resolves the three providers, and then provideChecked, which calls the module and rejects
 * a null result. The factory stores the module and the three providers, all set at construction.
 * It calls the module again on every get() and keeps no product.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsModule_ProvidePushNotificationsRepositoryFactory implements Factory<PushNotificationsRepository> {

  private final PushNotificationsModule module;
  private final Provider<PushNotificationsApiService> apiServiceProvider;
  /**
   * Fills the mapper argument of the module method. Its type is the product of the module's
   * provideOnlyStatusResultMapper method.
   */
  private final Provider<OnlyStatusResultMapper> mapperProvider;
  private final Provider<SendPushNotificationsTokenMapper> sendTokenMapperProvider;

  public PushNotificationsModule_ProvidePushNotificationsRepositoryFactory(
      PushNotificationsModule module, Provider<PushNotificationsApiService> apiServiceProvider,
      Provider<OnlyStatusResultMapper> mapperProvider,
      Provider<SendPushNotificationsTokenMapper> sendTokenMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
    this.sendTokenMapperProvider = sendTokenMapperProvider;
  }

  public static PushNotificationsModule_ProvidePushNotificationsRepositoryFactory create(
      PushNotificationsModule module, Provider<PushNotificationsApiService> apiServiceProvider,
      Provider<OnlyStatusResultMapper> mapperProvider,
      Provider<SendPushNotificationsTokenMapper> sendTokenMapperProvider) {
    return new PushNotificationsModule_ProvidePushNotificationsRepositoryFactory(module, apiServiceProvider, mapperProvider, sendTokenMapperProvider);
  }

  public static PushNotificationsRepository provideFromProviders(PushNotificationsModule module,
      Provider<PushNotificationsApiService> apiServiceProvider,
      Provider<OnlyStatusResultMapper> mapperProvider,
      Provider<SendPushNotificationsTokenMapper> sendTokenMapperProvider) {
    // Asks each provider once per call, in the module method's parameter order: api service,
    // status mapper, token mapper.
    return provideChecked(module, apiServiceProvider.get(), mapperProvider.get(), sendTokenMapperProvider.get());
  }

  public static PushNotificationsRepository provideChecked(PushNotificationsModule module,
      PushNotificationsApiService apiService, OnlyStatusResultMapper mapper,
      SendPushNotificationsTokenMapper sendTokenMapper) {
    // A non-null repository passes straight through. A null raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.providePushNotificationsRepository(apiService, mapper, sendTokenMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushNotificationsRepository get() {
    return provideFromProviders(module, apiServiceProvider, mapperProvider, sendTokenMapperProvider);
  }
}
