/*
 * Supplies LocationDataSource instances to the dependency graph from a context provider. create is
 * the static way to wrap a given provider.
 */
package belrevia.feature.location.impl.data;

import android.content.Context;

import belrevia.feature.location.api.domain.LocationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LocationDataSourceImpl on each get, with the context read at that time.
 */
public final class LocationDataSourceImpl_Factory implements Factory<LocationDataSource> {
  private final Provider<Context> contextProvider;

  public LocationDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationDataSourceImpl get() {
    return new LocationDataSourceImpl(contextProvider.get());
  }

  /**
   * This only stores the provider; no context is read until get.
   */
  public static LocationDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new LocationDataSourceImpl_Factory(contextProvider);
  }
}
