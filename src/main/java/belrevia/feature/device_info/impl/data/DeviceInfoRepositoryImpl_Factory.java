/*
 * Supplies DeviceInfoRepositoryImpl to Dagger. It combines the context, two member API services,
 * the server-driven app config source and the application coroutine scope. create wraps the
 * providers for use in a component.
 */
package belrevia.feature.device_info.impl.data;

import android.content.Context;

import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Reads all five providers on each get and builds a new repository from them.
 */
public final class DeviceInfoRepositoryImpl_Factory implements Factory<DeviceInfoRepositoryImpl> {
  /**
   * Each field stays a provider, so when a value is obtained and whether it is shared is up to
   * whoever supplies it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider;

  private final Provider<MemberApiService> memberApiServiceProvider;

  /**
   * Supplies the server-driven app config source, read afresh on each get.
   */
  private final Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider;

  /**
   * Supplies the application coroutine scope, read afresh on each get.
   */
  private final Provider<ApplicationCoroutineScope> scopeProvider;

  public DeviceInfoRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
    this.memberApiServiceProvider = memberApiServiceProvider;
    this.serverDrivenAppConfigDataSourceProvider = serverDrivenAppConfigDataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DeviceInfoRepositoryImpl get() {
    // The arguments follow the constructor's parameter order. The two member services have
    // distinct types, so they cannot be swapped without a type error.
    return new DeviceInfoRepositoryImpl(contextProvider.get(), memberProfileApiServiceProvider.get(), memberApiServiceProvider.get(), serverDrivenAppConfigDataSourceProvider.get(), scopeProvider.get());
  }

  /**
   * Takes the same five providers in the same order as the constructor and only wraps them.
   */
  public static DeviceInfoRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider,
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    // Builds a factory and reads none of the providers.
    return new DeviceInfoRepositoryImpl_Factory(contextProvider, memberProfileApiServiceProvider, memberApiServiceProvider, serverDrivenAppConfigDataSourceProvider, scopeProvider);
  }
}
