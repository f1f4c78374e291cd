/*
 * Assembles the device accounts data source from a context and an activity manager data source
 * that a DeviceAccountsFeatureDependencies object supplies. The Builder must receive the
 * dependencies before build is called. Construction then wraps each dependency getter in a small
 * provider, passes both providers to AccountsDataSourceImpl_Factory and wraps that factory in
 * DoubleCheck. As a result, getAccountsDataSource returns one shared instance per component. The
 * dependency getters are not called at build time; they run only when that instance is first
 * requested.
 */
package belrevia.feature.device_accounts.impl.di;

import android.content.Context;

import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;
import belrevia.feature.device_accounts.api.domain.AccountsDataSource;
import belrevia.feature.device_accounts.impl.data.AccountsDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceAccountsFeatureComponent extends DeviceAccountsFeatureComponent {
  private belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_context contextProvider;
  private belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_activityManagerDataSource activityManagerDataSourceProvider;
  private AccountsDataSourceImpl_Factory accountsDataSourceProvider;
  /**
   * Raw, untyped provider holding the DoubleCheck wrapper; getAccountsDataSource casts its result
   * back to AccountsDataSource.
   */
  private Provider accountsDataSourceProvider2;
  private DaggerDeviceAccountsFeatureComponent(Builder builder) {
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AccountsDataSource getAccountsDataSource() {
    // The first call builds the data source and caches it, and later calls on this component
    // return the same object. A second component built from the same dependencies builds and keeps
    // its own instance.
    return (AccountsDataSource) accountsDataSourceProvider2.get();
  }

  private void initialize(final Builder builder) {
    // These wrappers only keep the dependencies reference, so nothing is read from it yet. They
    // must exist before the factory is created, because create receives them as arguments.
    this.contextProvider = new belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_context(builder.dependencies);
    this.activityManagerDataSourceProvider = new belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_activityManagerDataSource(builder.dependencies);
    this.accountsDataSourceProvider = AccountsDataSourceImpl_Factory.create(contextProvider, activityManagerDataSourceProvider);
    // DoubleCheck memoizes under a lock. If the factory throws while building, nothing is cached
    // and the next get tries again.
    this.accountsDataSourceProvider2 = DoubleCheck.provider(accountsDataSourceProvider);
  }

  public static final class Builder {
    private DeviceAccountsFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(DeviceAccountsFeatureDependencies dependencies) {
      // A null argument fails immediately with NullPointerException instead of surfacing later
      // inside a provider.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public DeviceAccountsFeatureComponent build() {
      // Throws IllegalStateException naming DeviceAccountsFeatureDependencies when setDependencies
      // was never called, so a component can never hold a null dependencies reference.
      Preconditions.checkBuilderRequirement(dependencies, DeviceAccountsFeatureDependencies.class);
      return new DaggerDeviceAccountsFeatureComponent(this);
    }
  }

  private static class belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_context implements Provider<Context> {
    private final DeviceAccountsFeatureDependencies dependencies;

    belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_context(DeviceAccountsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // Runs only when the data source is being built. A null context from the dependencies object
      // raises NullPointerException with this message instead of reaching the factory.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_activityManagerDataSource implements Provider<ActivityManagerDataSource> {
    private final DeviceAccountsFeatureDependencies dependencies;

    belrevia_feature_device_accounts_impl_di_DeviceAccountsFeatureDependencies_activityManagerDataSource(DeviceAccountsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ActivityManagerDataSource get() {
      // Same lazy, null-checked lookup as the context provider, applied to the activity manager
      // data source.
      return Preconditions.checkNotNull(dependencies.getActivityManagerDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
