/*
 * Wires a DeviceInfoDataSource from a caller-supplied DeviceInfoCoreDependencies. setDependencies
 * must be called before build(), which otherwise throws IllegalStateException. initialize chains a
 * Context adapter into DeviceInfoDataSourceImpl_Factory and wraps that factory in DoubleCheck. As
 * a result, getDeviceInfoDataSource builds the data source on its first call and returns the same
 * instance afterwards.
 */
package belrevia.core.device_info.impl.di;

import android.content.Context;

import belrevia.core.device_info.api.data.DeviceInfoDataSource;
import belrevia.core.device_info.impl.data.DeviceInfoDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceInfoCoreComponent extends DeviceInfoCoreComponent {
  private DeviceInfoDataSourceImpl_Factory dataSourceProvider;

  private Provider scopedDataSourceProvider;

  private ContextProvider contextProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The context adapter must exist before the factory is created, because the factory receives
    // this field's current value.
    this.contextProvider = new ContextProvider(builder.dependencies);
    this.dataSourceProvider = DeviceInfoDataSourceImpl_Factory.create(contextProvider);
    this.scopedDataSourceProvider = DoubleCheck.provider(dataSourceProvider);
  }

  @Override
  public DeviceInfoDataSource getDeviceInfoDataSource() {
    // A cast is needed because the scoped provider is declared as a raw type.
    return (DeviceInfoDataSource) scopedDataSourceProvider.get();
  }

  private DaggerDeviceInfoCoreComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private DeviceInfoCoreDependencies dependencies;

    private Builder() {
    }

    public DeviceInfoCoreComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, DeviceInfoCoreDependencies.class);
      return new DaggerDeviceInfoCoreComponent(this);
    }

    /**
     * Null is rejected here with an exception, so build() fails only if this method was never
     * called.
     */
    public Builder setDependencies(DeviceInfoCoreDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final DeviceInfoCoreDependencies dependencies;

    ContextProvider(DeviceInfoCoreDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
