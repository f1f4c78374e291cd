/*
 * Dagger factory for AboutSubscriptionRepositoryImpl: get reads the four stored providers and
 * hands their values to the static newInstance, which calls the constructor. Because newInstance
 * takes plain values, it can build the repository without providers. No instance is kept between
 * gets, so each get yields a new repository.
 */
package belrevia.feature.app_settings.impl.data;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.member_payments.MemberPaymentsApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutSubscriptionRepositoryImpl_Factory implements Factory<AboutSubscriptionRepositoryImpl> {
  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * Parameters come in the constructor's order: payments service, user preferences, profile
   * source, news source.
   */
  public AboutSubscriptionRepositoryImpl_Factory(
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.memberPaymentsApiServiceProvider = memberPaymentsApiServiceProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  /**
   * Static entry point that stores the providers without reading any of them.
   */
  public static AboutSubscriptionRepositoryImpl_Factory create(
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new AboutSubscriptionRepositoryImpl_Factory(
        memberPaymentsApiServiceProvider,
        userAppPreferencesDataSourceProvider,
        myProfileDataSourceProvider,
        globalNewsDataSourceProvider);
  }

  /**
   * Each of the four parameter types is distinct, so an argument in the wrong position does not
   * compile.
   */
  public static AboutSubscriptionRepositoryImpl newInstance(
      MemberPaymentsApiService memberPaymentsApiService,
      UserAppPreferencesDataSource userAppPreferencesDataSource,
      MyProfileDataSource myProfileDataSource,
      GlobalNewsDataSource globalNewsDataSource) {
    return new AboutSubscriptionRepositoryImpl(
        memberPaymentsApiService,
        userAppPreferencesDataSource,
        myProfileDataSource,
        globalNewsDataSource);
  }

  @Override
  public AboutSubscriptionRepositoryImpl get() {
    // Four provider reads per get, left to right; an exception from one leaves the rest unread and
    // the constructor uncalled.
    return newInstance(
        memberPaymentsApiServiceProvider.get(),
        userAppPreferencesDataSourceProvider.get(),
        myProfileDataSourceProvider.get(),
        globalNewsDataSourceProvider.get());
  }
}
