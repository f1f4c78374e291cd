/*
 * Lets Dagger build InnerNotificationsRepository by calling
 * InnerNotificationsModule.createInnerNotificationsRepository with three dependencies held as
 * providers. The providers are stored at construction and resolved only when get runs, so each
 * repository gets whatever instances the bound providers hand out at that moment. Both static
 * paths end in the same module call and null check. The proxy form takes providers, and the
 * provide form takes ready objects.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;
import com.bratevan.net.data.innernotification.LongPollingApiService;
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory implements Factory<InnerNotificationsRepository> {
  private final InnerNotificationsModule module;

  /**
   * Supplies the polling service that LongPollingRetrofitModule builds on the Retrofit whose
   * client carries LongPollingInterceptor.
   */
  private final Provider<LongPollingApiService> longPollingApiServiceProvider;

  private final Provider<ConfirmLongPollingApiService> confirmLongPollingApiServiceProvider;

  private final Provider<InnerNotificationsMapper> innerNotificationsMapperProvider;

  public InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory(
      InnerNotificationsModule module,
      Provider<LongPollingApiService> longPollingApiServiceProvider,
      Provider<ConfirmLongPollingApiService> confirmLongPollingApiServiceProvider,
      Provider<InnerNotificationsMapper> innerNotificationsMapperProvider) {
    this.module = module;
    this.longPollingApiServiceProvider = longPollingApiServiceProvider;
    this.confirmLongPollingApiServiceProvider = confirmLongPollingApiServiceProvider;
    this.innerNotificationsMapperProvider = innerNotificationsMapperProvider;
  }

  @Override
  public InnerNotificationsRepository get() {
    // get delegates to the proxy, so provider resolution happens in one place for both the
    // instance and static paths.
    return proxyProvideInnerNotificationsRepository(module, longPollingApiServiceProvider, confirmLongPollingApiServiceProvider, innerNotificationsMapperProvider);
  }

  public static InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory create(
      InnerNotificationsModule module,
      Provider<LongPollingApiService> longPollingApiServiceProvider,
      Provider<ConfirmLongPollingApiService> confirmLongPollingApiServiceProvider,
      Provider<InnerNotificationsMapper> innerNotificationsMapperProvider) {
    return new InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory(module, longPollingApiServiceProvider, confirmLongPollingApiServiceProvider, innerNotificationsMapperProvider);
  }

  public static InnerNotificationsRepository proxyProvideInnerNotificationsRepository(
      InnerNotificationsModule instance,
      Provider<LongPollingApiService> longPollingApiServiceProvider,
      Provider<ConfirmLongPollingApiService> confirmLongPollingApiServiceProvider,
      Provider<InnerNotificationsMapper> innerNotificationsMapperProvider) {
    // Java evaluates the arguments left to right, so the polling service is resolved first, then
    // the confirm service, then the mapper. Resolving the mapper can in turn build a MessageMapper
    // through its own provider.
    return Preconditions.checkNotNull(instance.createInnerNotificationsRepository(longPollingApiServiceProvider.get(), confirmLongPollingApiServiceProvider.get(), innerNotificationsMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InnerNotificationsRepository provideInnerNotificationsRepository(
      InnerNotificationsModule instance, LongPollingApiService longPollingApiService,
      ConfirmLongPollingApiService confirmLongPollingApiService,
      InnerNotificationsMapper mapper) {
    // Performs the same module call as the proxy for callers that already hold the three objects;
    // no provider is touched.
    return Preconditions.checkNotNull(instance.createInnerNotificationsRepository(longPollingApiService, confirmLongPollingApiService, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
