/*
 * Dagger factory that builds an AppSettingsDataSourceImpl from a SettingsApiService provider.
 * create wraps the provider, newInstance builds from a service that is already resolved, and get
 * joins the two.
 */
package belrevia.feature.app_settings.impl.data;

import belrevia.core.network.api.SettingsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsDataSourceImpl_Factory implements Factory<AppSettingsDataSourceImpl> {
  private final Provider<SettingsApiService> settingsApiServiceProvider;

  public AppSettingsDataSourceImpl_Factory(
      Provider<SettingsApiService> settingsApiServiceProvider) {
    this.settingsApiServiceProvider = settingsApiServiceProvider;
  }

  public static AppSettingsDataSourceImpl_Factory create(
      Provider<SettingsApiService> settingsApiServiceProvider) {
    return new AppSettingsDataSourceImpl_Factory(
        settingsApiServiceProvider);
  }

  public static AppSettingsDataSourceImpl newInstance(
      SettingsApiService settingsApiService) {
    return new AppSettingsDataSourceImpl(
        settingsApiService);
  }

  /**
   * Asks the provider again on every call and builds a new data source each time, because this
   * factory keeps no instance.
   */
  @Override
  public AppSettingsDataSourceImpl get() {
    return newInstance(
        settingsApiServiceProvider.get());
  }
}
