/*
 * Produces NetworkHostDataStore objects from three providers: a Context, build-configuration data
 * and global news data. get() delegates to the static provideInstance, which calls get() on each
 * provider and passes the results to the constructor. Every call therefore creates a new store and
 * resolves each dependency afresh. create() is a static equivalent of the constructor.
 */
package belrevia.core.network.impl.data;

import android.content.Context;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkHostDataStore_Factory implements Factory<NetworkHostDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildConfigDataSource> buildConfigDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public NetworkHostDataStore_Factory(
      Provider<Context> contextProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigDataSourceProvider = buildConfigDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  @Override
  public NetworkHostDataStore get() {
    // Nothing is cached here; a wrapping provider such as DoubleCheck is needed to share one
    // instance.
    return provideInstance(
        contextProvider, buildConfigDataSourceProvider, globalNewsDataSourceProvider);
  }

  public static NetworkHostDataStore_Factory create(
      Provider<Context> contextProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new NetworkHostDataStore_Factory(
        contextProvider, buildConfigDataSourceProvider, globalNewsDataSourceProvider);
  }

  public static NetworkHostDataStore provideInstance(
      Provider<Context> contextProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // Java evaluates the providers left to right; if any get() throws, no store is created and the
    // later providers are not queried.
    return new NetworkHostDataStore(
        contextProvider.get(), buildConfigDataSourceProvider.get(), globalNewsDataSourceProvider.get());
  }
}
