/*
 * Builds the location graph from a required LocationDependencies. initialize() chains a
 * ContextProvider into LocationDataSourceImpl_Factory and wraps that factory in DoubleCheck.
 * getLocationDataSource() therefore builds the LocationDataSource lazily on its first call and
 * returns that same instance afterwards, for the life of this component.
 */
package belrevia.feature.location.impl.di;

import android.content.Context;

import belrevia.feature.location.api.domain.LocationDataSource;
import belrevia.feature.location.impl.data.LocationDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationComponent extends LocationComponent {
  private ContextProvider contextProvider;

  private LocationDataSourceImpl_Factory locationDataSourceImplFactory;

  private Provider<LocationDataSource> locationDataSourceProvider;

  private DaggerLocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * contextProvider is assigned first because the data source factory is created with it;
   * reversing these steps would hand the factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.locationDependencies);
    this.locationDataSourceImplFactory = LocationDataSourceImpl_Factory.create(contextProvider);
    this.locationDataSourceProvider = DoubleCheck.provider(locationDataSourceImplFactory);
  }

  @Override
  public LocationDataSource getLocationDataSource() {
    return locationDataSourceProvider.get();
  }

  public static final class Builder {
    private LocationDependencies locationDependencies;

    private Builder() {
    }

    public Builder setLocationDependencies(LocationDependencies locationDependencies) {
      this.locationDependencies = Preconditions.checkNotNull(locationDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if setLocationDependencies was never called; the setter itself
     * already rejects null.
     */
    public LocationComponent build() {
      Preconditions.checkBuilderRequirement(locationDependencies, LocationDependencies.class);
      return new DaggerLocationComponent(this);
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final LocationDependencies locationDependencies;

    ContextProvider(LocationDependencies locationDependencies) {
      this.locationDependencies = locationDependencies;
    }

    /**
     * Reads context() from the dependencies at call time and throws on null. Because the data
     * source is cached, this happens when that source is first built.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(locationDependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
