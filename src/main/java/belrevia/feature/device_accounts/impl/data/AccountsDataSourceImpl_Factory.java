/*
 * Supplies AccountsDataSourceImpl to Dagger from a context and the activity-manager data source.
 * Both get and newInstance build it in the same way.
 */
package belrevia.feature.device_accounts.impl.data;

import android.content.Context;

import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the concrete class rather than the interface.
 */
public final class AccountsDataSourceImpl_Factory implements Factory<AccountsDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityManagerDataSource> activityManagerDataSourceProvider;

  public AccountsDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.activityManagerDataSourceProvider = activityManagerDataSourceProvider;
  }

  @Override
  public AccountsDataSourceImpl get() {
    // Both providers are read on each call, and each call builds a new instance.
    return newInstance(contextProvider.get(), activityManagerDataSourceProvider.get());
  }

  /**
   * Wraps the two providers so a component can hold this factory.
   */
  public static AccountsDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider) {
    return new AccountsDataSourceImpl_Factory(contextProvider, activityManagerDataSourceProvider);
  }

  /**
   * Builds directly from values already in hand; get delegates here, so both paths construct the
   * same way.
   */
  public static AccountsDataSourceImpl newInstance(Context context,
      ActivityManagerDataSource activityManagerDataSource) {
    return new AccountsDataSourceImpl(context, activityManagerDataSource);
  }
}
