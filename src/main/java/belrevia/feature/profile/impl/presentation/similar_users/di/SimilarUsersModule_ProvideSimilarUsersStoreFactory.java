/*
 * Factory that builds a SimilarUsersStore. It holds the module and three providers, and each get
 * resolves the data source, routing and dispatchers, then hands them to the module's provideStore.
 * A null from provideStore raises an exception with the fixed message instead of passing null on.
 * The static methods let a caller that already holds the instances bypass the providers. No result
 * is kept here; reuse comes from the DoubleCheck wrapper in the component.
 */
package belrevia.feature.profile.impl.presentation.similar_users.di;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersDataSource;
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimilarUsersModule_ProvideSimilarUsersStoreFactory implements Factory<SimilarUsersStore> {
  private final SimilarUsersModule module;

  private final Provider<SimilarUsersDataSource> dataSourceProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SimilarUsersModule_ProvideSimilarUsersStoreFactory(SimilarUsersModule module,
      Provider<SimilarUsersDataSource> dataSourceProvider, Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static SimilarUsersModule_ProvideSimilarUsersStoreFactory create(SimilarUsersModule module,
      Provider<SimilarUsersDataSource> dataSourceProvider, Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SimilarUsersModule_ProvideSimilarUsersStoreFactory(module, dataSourceProvider, globalRoutingProvider, dispatchersProvider);
  }

  public static SimilarUsersStore provideInstance(SimilarUsersModule instance,
      Provider<SimilarUsersDataSource> dataSourceProvider, Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The three providers are resolved left to right. In the component, the data-source provider
    // is cached, so only its first resolution builds a data source, while the routing and
    // dispatchers adapters call the dependencies object on every resolution.
    return provideSimilarUsersStore(instance, dataSourceProvider.get(), globalRoutingProvider.get(), dispatchersProvider.get());
  }

  public static SimilarUsersStore provideSimilarUsersStore(SimilarUsersModule instance,
      SimilarUsersDataSource dataSource, GlobalRouting globalRouting, DispatchersProvider dispatchers) {
    // Arguments go to provideStore in the order data source, routing, dispatchers, the same order
    // the constructor and create take their providers.
    return Preconditions.checkNotNull(instance.provideStore(dataSource, globalRouting, dispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SimilarUsersStore get() {
    return provideInstance(module, dataSourceProvider, globalRoutingProvider, dispatchersProvider);
  }
}
