/*
 * Dagger component that exposes a ServerDrivenAppConfigDataSource backed by its implementation
 * factory. That factory receives an AppConfigApiService taken from the feature's dependencies
 * object. The Builder requires that object, and initialize chains provider creation into one
 * expression. DoubleCheck makes the data source lazy and single per component, so
 * getServerDrivenAppConfigDataSource returns the same instance on every call.
 */
package belrevia.feature.server_driven_app_config.impl.di;

import belrevia.core.network.api.app_config.AppConfigApiService;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;
import belrevia.feature.server_driven_app_config.impl.data.ServerDrivenAppConfigDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServerDrivenAppConfigFeatureComponent extends ServerDrivenAppConfigFeatureComponent {
  /**
   * Set during initialize as a side effect of the nested assignment expression.
   */
  private ServerDrivenAppConfigFeatureDependenciesAppConfigApiServiceProvider appConfigApiServiceProvider;

  private ServerDrivenAppConfigDataSourceImpl_Factory dataSourceImplFactory;

  private Provider<ServerDrivenAppConfigDataSource> bindDataSourceImplProvider;

  private DaggerServerDrivenAppConfigFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    // Reads inside out: wrap the dependencies in an API service provider, hand it to the
    // implementation factory, then memoize that factory behind DoubleCheck.
    this.bindDataSourceImplProvider = DoubleCheck.provider(dataSourceImplFactory = ServerDrivenAppConfigDataSourceImpl_Factory.create(appConfigApiServiceProvider = new ServerDrivenAppConfigFeatureDependenciesAppConfigApiServiceProvider(Builder.getDependencies(builder))));
  }

  @Override
  public ServerDrivenAppConfigDataSource getServerDrivenAppConfigDataSource() {
    return bindDataSourceImplProvider.get();
  }

  public static final class Builder {
    private ServerDrivenAppConfigFeatureDependencies serverDrivenAppConfigFeatureDependencies;

    private Builder() {
    }

    static ServerDrivenAppConfigFeatureDependencies getDependencies(Builder builder) {
      return builder.serverDrivenAppConfigFeatureDependencies;
    }

    public Builder setDependencies(
        ServerDrivenAppConfigFeatureDependencies serverDrivenAppConfigFeatureDependencies) {
      // A null argument throws NullPointerException here.
      this.serverDrivenAppConfigFeatureDependencies = Preconditions.checkNotNull(serverDrivenAppConfigFeatureDependencies);
      return this;
    }

    public ServerDrivenAppConfigFeatureComponent build() {
      // Throws IllegalStateException when setDependencies was skipped, so the component is never
      // built around a null dependencies object.
      Preconditions.checkBuilderRequirement(serverDrivenAppConfigFeatureDependencies, ServerDrivenAppConfigFeatureDependencies.class);
      return new DaggerServerDrivenAppConfigFeatureComponent(this);
    }
  }

  private static class ServerDrivenAppConfigFeatureDependenciesAppConfigApiServiceProvider implements Provider<AppConfigApiService> {
    private final ServerDrivenAppConfigFeatureDependencies serverDrivenAppConfigFeatureDependencies;

    ServerDrivenAppConfigFeatureDependenciesAppConfigApiServiceProvider(
        ServerDrivenAppConfigFeatureDependencies serverDrivenAppConfigFeatureDependencies) {
      this.serverDrivenAppConfigFeatureDependencies = serverDrivenAppConfigFeatureDependencies;
    }

    @Override
    public AppConfigApiService get() {
      // Called whenever the implementation factory asks for the service; a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(serverDrivenAppConfigFeatureDependencies.getAppConfigApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
