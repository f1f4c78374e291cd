/*
 * Dagger factory that builds an AuthRepository from fourteen providers. They cover preferences,
 * build config, the network host, social sign-in, auth calls, the profile, device accounts, event
 * logging, photos, popups, global news, SMS retrieval and server-driven config. The constructor
 * and create only store the providers, and nothing is resolved until get. get asks each provider
 * for its value and hands all fourteen to newInstance, the one place that calls the AuthRepository
 * constructor. The factory holds no repository between calls.
 */
package belrevia.feature.auth.impl.data;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.network.impl.data.NetworkHostDataStore;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.auth.impl.domain.AuthDataSource;
import belrevia.feature.device_accounts.api.domain.AccountsDataSource;
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource;
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource;
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource;
import belrevia.feature.upload_photos.api.domain.PhotosDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory is also a javax Provider, so this object can be passed anywhere a Provider of
 * AuthRepository is expected.
 */
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  /**
   * Providers are kept as given and not called here, so building the factory builds none of the
   * data sources. Each field is read only in get.
   */
  private final Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  private final Provider<BuildConfigDataSource> buildConfigDataSourceProvider;

  private final Provider<NetworkHostDataStore> networkHostDataStoreProvider;

  private final Provider<SocialNetworksAuthDataSource> socialNetworksAuthDataSourceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<AccountsDataSource> accountsDataSourceProvider;

  private final Provider<EventLoggingDataSource> eventLoggingDataSourceProvider;

  private final Provider<PhotosDataSource> photosDataSourceProvider;

  private final Provider<PopupDataStore> popupDataStoreProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<SmsRetrieverDataSource> smsRetrieverDataSourceProvider;

  private final Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider;

  /**
   * All fourteen parameter types differ, so passing providers in the wrong order fails to compile
   * instead of mixing up sources. A new dependency still has to be added here, to the fields, and
   * to create, newInstance and get.
   */
  public AuthRepository_Factory(
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider,
      Provider<NetworkHostDataStore> networkHostDataStoreProvider,
      Provider<SocialNetworksAuthDataSource> socialNetworksAuthDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AccountsDataSource> accountsDataSourceProvider,
      Provider<EventLoggingDataSource> eventLoggingDataSourceProvider,
      Provider<PhotosDataSource> photosDataSourceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<SmsRetrieverDataSource> smsRetrieverDataSourceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider) {
    this.persistentAppPreferencesDataSourceProvider = persistentAppPreferencesDataSourceProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
    this.buildConfigDataSourceProvider = buildConfigDataSourceProvider;
    this.networkHostDataStoreProvider = networkHostDataStoreProvider;
    this.socialNetworksAuthDataSourceProvider = socialNetworksAuthDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.accountsDataSourceProvider = accountsDataSourceProvider;
    this.eventLoggingDataSourceProvider = eventLoggingDataSourceProvider;
    this.photosDataSourceProvider = photosDataSourceProvider;
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.smsRetrieverDataSourceProvider = smsRetrieverDataSourceProvider;
    this.serverDrivenAppConfigDataSourceProvider = serverDrivenAppConfigDataSourceProvider;
  }

  /**
   * Static counterpart of the constructor. It passes the providers through in the same order and
   * adds no checks.
   */
  public static AuthRepository_Factory create(
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider,
      Provider<NetworkHostDataStore> networkHostDataStoreProvider,
      Provider<SocialNetworksAuthDataSource> socialNetworksAuthDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AccountsDataSource> accountsDataSourceProvider,
      Provider<EventLoggingDataSource> eventLoggingDataSourceProvider,
      Provider<PhotosDataSource> photosDataSourceProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<SmsRetrieverDataSource> smsRetrieverDataSourceProvider,
      Provider<ServerDrivenAppConfigDataSource> serverDrivenAppConfigDataSourceProvider) {
    return new AuthRepository_Factory(
        persistentAppPreferencesDataSourceProvider,
        userAppPreferencesDataSourceProvider,
        buildConfigDataSourceProvider,
        networkHostDataStoreProvider,
        socialNetworksAuthDataSourceProvider,
        authDataSourceProvider,
        myProfileDataSourceProvider,
        accountsDataSourceProvider,
        eventLoggingDataSourceProvider,
        photosDataSourceProvider,
        popupDataStoreProvider,
        globalNewsDataSourceProvider,
        smsRetrieverDataSourceProvider,
        serverDrivenAppConfigDataSourceProvider);
  }

  /**
   * Builds a repository from values that are already resolved, with no providers involved.
   * Dependencies can therefore be handed in directly.
   */
  public static AuthRepository newInstance(
      PersistentAppPreferencesDataSource persistentAppPreferencesDataSource,
      UserAppPreferencesDataSource userAppPreferencesDataSource,
      BuildConfigDataSource buildConfigDataSource,
      NetworkHostDataStore networkHostDataStore,
      SocialNetworksAuthDataSource socialNetworksAuthDataSource,
      AuthDataSource authDataSource,
      MyProfileDataSource myProfileDataSource,
      AccountsDataSource accountsDataSource,
      EventLoggingDataSource eventLoggingDataSource,
      PhotosDataSource photosDataSource,
      PopupDataStore popupDataStore,
      GlobalNewsDataSource globalNewsDataSource,
      SmsRetrieverDataSource smsRetrieverDataSource,
      ServerDrivenAppConfigDataSource serverDrivenAppConfigDataSource) {
    // Arguments follow the AuthRepository constructor's parameter order, which is also the order
    // the providers are declared in.
    return new AuthRepository(
        persistentAppPreferencesDataSource,
        userAppPreferencesDataSource,
        buildConfigDataSource,
        networkHostDataStore,
        socialNetworksAuthDataSource,
        authDataSource,
        myProfileDataSource,
        accountsDataSource,
        eventLoggingDataSource,
        photosDataSource,
        popupDataStore,
        globalNewsDataSource,
        smsRetrieverDataSource,
        serverDrivenAppConfigDataSource);
  }

  /**
   * Each call resolves every provider once, left to right in field order, and returns a new
   * AuthRepository. Whether two calls share a data source depends only on what each provider
   * returns.
   */
  @Override
  public AuthRepository get() {
    // If any provider throws, the exception leaves get and no repository is built.
    return newInstance(
        persistentAppPreferencesDataSourceProvider.get(),
        userAppPreferencesDataSourceProvider.get(),
        buildConfigDataSourceProvider.get(),
        networkHostDataStoreProvider.get(),
        socialNetworksAuthDataSourceProvider.get(),
        authDataSourceProvider.get(),
        myProfileDataSourceProvider.get(),
        accountsDataSourceProvider.get(),
        eventLoggingDataSourceProvider.get(),
        photosDataSourceProvider.get(),
        popupDataStoreProvider.get(),
        globalNewsDataSourceProvider.get(),
        smsRetrieverDataSourceProvider.get(),
        serverDrivenAppConfigDataSourceProvider.get());
  }
}
