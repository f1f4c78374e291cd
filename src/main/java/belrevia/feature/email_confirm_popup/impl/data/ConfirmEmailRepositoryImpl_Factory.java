/*
 * Creates ConfirmEmailRepositoryImpl objects from six providers: my profile data source, email
 * verify API service, popup data store, popups repository, global news data source and app
 * settings data source. create and the constructor only store the providers. Each get forwards
 * them to provideInstance, which resolves every provider and passes the six results to the
 * repository constructor. Nothing is cached here, so each get yields a new repository unless the
 * caller wraps this factory, as the confirm email component does with DoubleCheck.
 */
package belrevia.feature.email_confirm_popup.impl.data;

import belrevia.core.network.api.email_verify.EmailVerifyApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmEmailRepositoryImpl_Factory implements Factory<ConfirmEmailRepositoryImpl> {
  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<EmailVerifyApiService> emailVerifyApiServiceProvider;

  private final Provider<PopupDataStore> popupDataStoreProvider;

  private final Provider<PopupsRepository> popupsRepositoryProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<AppSettingsDataSource> appSettingsDataSourceProvider;

  /**
   * Stores the providers without calling them, so creating the factory triggers no dependency
   * lookups.
   */
  public ConfirmEmailRepositoryImpl_Factory(Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EmailVerifyApiService> emailVerifyApiServiceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.emailVerifyApiServiceProvider = emailVerifyApiServiceProvider;
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.popupsRepositoryProvider = popupsRepositoryProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.appSettingsDataSourceProvider = appSettingsDataSourceProvider;
  }

  @Override
  public ConfirmEmailRepositoryImpl get() {
    // Every call constructs a new repository and resolves all six providers again.
    return provideInstance(myProfileDataSourceProvider, emailVerifyApiServiceProvider, popupDataStoreProvider, popupsRepositoryProvider, globalNewsDataSourceProvider, appSettingsDataSourceProvider);
  }

  public static ConfirmEmailRepositoryImpl_Factory create(
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EmailVerifyApiService> emailVerifyApiServiceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
    return new ConfirmEmailRepositoryImpl_Factory(myProfileDataSourceProvider, emailVerifyApiServiceProvider, popupDataStoreProvider, popupsRepositoryProvider, globalNewsDataSourceProvider, appSettingsDataSourceProvider);
  }

  /**
   * Static, so code holding its own providers can build a repository without creating a factory
   * instance.
   */
  public static ConfirmEmailRepositoryImpl provideInstance(
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EmailVerifyApiService> emailVerifyApiServiceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
    // Java evaluates these arguments left to right. If an earlier provider throws, for example the
    // my profile source, the later providers are never called and no repository is created.
    return new ConfirmEmailRepositoryImpl(myProfileDataSourceProvider.get(), emailVerifyApiServiceProvider.get(), popupDataStoreProvider.get(), popupsRepositoryProvider.get(), globalNewsDataSourceProvider.get(), appSettingsDataSourceProvider.get());
  }
}
