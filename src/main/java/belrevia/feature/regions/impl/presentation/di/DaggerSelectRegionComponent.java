/*
 * The builder requires SelectRegionDependencies, initialize wraps store creation in a memoizing
 * provider, and getSelectRegionStore returns that same store on every call; a component from a new
 * builder() gets its own store.
 */
package belrevia.feature.regions.impl.presentation.di;

import belrevia.core.network.api.geo.GeoApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore;
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStoreFactory;
import belrevia.feature.regions.impl.data.RegionsDataSourceImpl;

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One region store per component, built from the geo service and dispatchers of
 * SelectRegionDependencies.
 */
public final class DaggerSelectRegionComponent extends SelectRegionComponent {
  private Provider<SelectRegionStore> selectRegionStoreProvider;

  private DaggerSelectRegionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured by the provider, so its getters are read only when the store is first requested,
    // not at build time.
    final SelectRegionDependencies dependencies = builder.selectRegionDependencies;
    // DoubleCheck creates the store under a lock on the first get and caches it, so concurrent
    // first calls still yield one store.
    this.selectRegionStoreProvider = DoubleCheck.provider(new Provider<SelectRegionStore>() {
      @Override
      public SelectRegionStore get() {
        // A null from either getter throws a NullPointerException with this message at that first
        // request.
        GeoApiService geoApiService = Preconditions.checkNotNull(dependencies.getGeoApiService(), "Cannot return null from a non-@Nullable component method");
        DispatchersProvider dispatchersProvider = Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
        // Each store gets a fresh DefaultStoreFactory and a regions data source over the geo
        // service.
        return new SelectRegionStoreFactory(new DefaultStoreFactory(), new RegionsDataSourceImpl(geoApiService), dispatchersProvider).create();
      }
    });
  }

  @Override
  public SelectRegionStore getSelectRegionStore() {
    return selectRegionStoreProvider.get();
  }

  public static final class Builder {
    private SelectRegionDependencies selectRegionDependencies;

    private Builder() {
    }

    public Builder selectRegionDependencies(SelectRegionDependencies selectRegionDependencies) {
      this.selectRegionDependencies = Preconditions.checkNotNull(selectRegionDependencies);
      return this;
    }

    public SelectRegionComponent build() {
      // Throws IllegalStateException if selectRegionDependencies was never called; null was
      // already rejected by the setter.
      Preconditions.checkBuilderRequirement(selectRegionDependencies, SelectRegionDependencies.class);
      return new DaggerSelectRegionComponent(this);
    }
  }
}
