/*
 * Supplies a DebugLoggerDataSource built from a member API service taken from
 * DebugLoggerFeatureDependencies. initialize() chains three pieces: an adapter that reads the
 * service from dependencies on demand, the data source factory fed by that adapter, and a
 * DoubleCheck wrapper that caches the first data source it creates. The builder must receive
 * dependencies before build(). No dependencies field is kept, since only the adapter holds that
 * reference.
 */
package belrevia.feature.debug_logger.impl.di;

import belrevia.core.network.api.member.MemberApiService;
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource;
import belrevia.feature.debug_logger.impl.data.DebugLoggerDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDebugLoggerFeatureComponent extends DebugLoggerFeatureComponent {
  private belrevia_feature_debug_logger_impl_di_DebugLoggerFeatureDependencies_debugApiService debugApiService;

  private DebugLoggerDataSourceImpl_Factory dataSourceFactory;

  private Provider<DebugLoggerDataSource> dataSourceProvider;

  private DaggerDebugLoggerFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.debugApiService = new belrevia_feature_debug_logger_impl_di_DebugLoggerFeatureDependencies_debugApiService(builder.dependencies);
    this.dataSourceFactory = DebugLoggerDataSourceImpl_Factory.create(debugApiService);
    // Without this wrapper each getDataSource() call would ask the factory again; with it, one
    // component keeps a single data source.
    this.dataSourceProvider = DoubleCheck.provider(dataSourceFactory);
  }

  @Override
  public DebugLoggerDataSource getDataSource() {
    return dataSourceProvider.get();
  }

  public static final class Builder {
    private DebugLoggerFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(DebugLoggerFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public DebugLoggerFeatureComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, DebugLoggerFeatureDependencies.class);
      return new DaggerDebugLoggerFeatureComponent(this);
    }
  }

  private static class belrevia_feature_debug_logger_impl_di_DebugLoggerFeatureDependencies_debugApiService implements Provider<MemberApiService> {
    private final DebugLoggerFeatureDependencies dependencies;

    belrevia_feature_debug_logger_impl_di_DebugLoggerFeatureDependencies_debugApiService(
        DebugLoggerFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberApiService get() {
      // Throws NullPointerException when the dependencies return no member API service, at get()
      // time rather than at build().
      return Preconditions.checkNotNull(dependencies.getMemberApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
