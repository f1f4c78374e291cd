/*
 * Supplies the app config data source to Dagger. The API service is resolved from its provider at
 * each get call, not when the factory is built. The static create and the constructor are two
 * equivalent ways to build the factory.
 */
package belrevia.feature.server_driven_app_config.impl.data;

import belrevia.core.network.api.app_config.AppConfigApiService;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new data source, which starts its own config fetch at construction.
 */
public final class ServerDrivenAppConfigDataSourceImpl_Factory implements Factory<ServerDrivenAppConfigDataSource> {
  private final Provider<AppConfigApiService> apiServiceProvider;

  public ServerDrivenAppConfigDataSourceImpl_Factory(Provider<AppConfigApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServerDrivenAppConfigDataSourceImpl get() {
    // Nothing is cached here, so sharing one instance depends on the scope of the binding that
    // uses this factory.
    return new ServerDrivenAppConfigDataSourceImpl(apiServiceProvider.get());
  }

  public static ServerDrivenAppConfigDataSourceImpl_Factory create(
      Provider<AppConfigApiService> apiServiceProvider) {
    return new ServerDrivenAppConfigDataSourceImpl_Factory(apiServiceProvider);
  }
}
