/*
 * Wires the similar-users object graph. A Builder collects a SimilarUsersDependencies object and
 * the private constructor runs initialize once to chain the providers. Three small adapter
 * providers pull the api service, routing and dispatchers out of that dependencies object, and
 * each rejects a null result. The api service feeds a cached data-source provider, which in turn
 * feeds the cached store provider that similarUsersStore reads. So one component hands out one
 * data source and one store, and none of them is built before the first similarUsersStore call.
 */
package belrevia.feature.profile.impl.presentation.similar_users.di;

import belrevia.core.network.api.similar_members.SimilarMembersApiService;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSimilarUsersComponent extends SimilarUsersComponent {
  private GlobalRoutingProvider globalRoutingProvider;

  private DispatchersProviderSource dispatchersProviderSourceProvider;

  private SimilarMembersApiServiceProvider similarMembersApiServiceProvider;

  /**
   * Raw Provider wrapped by DoubleCheck, so the data source is created on the first get and then
   * reused each time the store factory asks for it.
   */
  private Provider provideSimilarUsersDataSourceProvider;

  private Provider provideSimilarUsersStoreProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider object it is given. The api-service
   * adapter must be assigned before the data-source provider, and all three store inputs must be
   * assigned before the store provider. Otherwise a factory would capture a field that is still
   * null.
   */
  private void initialize(Builder builder) {
    this.similarMembersApiServiceProvider = new SimilarMembersApiServiceProvider(Builder.getDependencies(builder));
    this.provideSimilarUsersDataSourceProvider = DoubleCheck.provider(SimilarUsersModule_ProvideSimilarUsersDataSourceFactory.create(Builder.getModule(builder), similarMembersApiServiceProvider));
    this.globalRoutingProvider = new GlobalRoutingProvider(Builder.getDependencies(builder));
    this.dispatchersProviderSourceProvider = new DispatchersProviderSource(Builder.getDependencies(builder));
    // This is also cached, so repeated similarUsersStore calls return the same store.
    this.provideSimilarUsersStoreProvider = DoubleCheck.provider(SimilarUsersModule_ProvideSimilarUsersStoreFactory.create(Builder.getModule(builder), provideSimilarUsersDataSourceProvider, globalRoutingProvider, dispatchersProviderSourceProvider));
  }

  @Override
  public SimilarUsersStore similarUsersStore() {
    // The cast is needed because the field is a raw Provider. On the first call, this chain is
    // where the api service, routing and dispatchers are first fetched from the dependencies
    // object.
    return (SimilarUsersStore) provideSimilarUsersStoreProvider.get();
  }

  private DaggerSimilarUsersComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private SimilarUsersDependencies dependencies;

    private SimilarUsersModule module;

    private Builder() {
    }

    static SimilarUsersDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }

    static SimilarUsersModule getModule(Builder builder) {
      return builder.module;
    }

    /**
     * Falls back to a fresh SimilarUsersModule when the field is null. This Builder has no setter
     * for module, so every build takes this branch. It then throws if dependencies was never
     * supplied.
     */
    public SimilarUsersComponent build() {
      if (module == null) {
        this.module = new SimilarUsersModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, SimilarUsersDependencies.class);
      return new DaggerSimilarUsersComponent(this);
    }

    public Builder dependencies(SimilarUsersDependencies dependencies) {
      // Rejects null right away, so a missing dependencies object is reported at this call rather
      // than later at build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Adapts the dependencies getter to a Provider. Each get calls the getter again, with no caching
   * of its own, and throws if the getter returns null; the other two adapters below follow the
   * same pattern.
   */
  private static class SimilarMembersApiServiceProvider implements Provider<SimilarMembersApiService> {
    private final SimilarUsersDependencies dependencies;

    SimilarMembersApiServiceProvider(SimilarUsersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SimilarMembersApiService get() {
      return Preconditions.checkNotNull(dependencies.getSimilarMembersApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalRoutingProvider implements Provider<GlobalRouting> {
    private final SimilarUsersDependencies dependencies;

    GlobalRoutingProvider(SimilarUsersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalRouting get() {
      return Preconditions.checkNotNull(dependencies.getGlobalRouting(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderSource implements Provider<DispatchersProvider> {
    private final SimilarUsersDependencies dependencies;

    DispatchersProviderSource(SimilarUsersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
