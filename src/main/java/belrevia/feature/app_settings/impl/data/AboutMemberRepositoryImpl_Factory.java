/*
 * Dagger factory for AboutMemberRepositoryImpl: create stores five providers, and get reads all
 * five and passes the values to newInstance, the one place that calls the repository constructor.
 * newInstance is static and takes plain values, so it builds the repository without any provider.
 * The factory keeps no built repository; what two gets share depends only on what the providers
 * return.
 */
package belrevia.feature.app_settings.impl.data;

import belrevia.core.network.api.member_payments.MemberPaymentsApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutMemberRepositoryImpl_Factory implements Factory<AboutMemberRepositoryImpl> {
  /**
   * Fields follow the constructor's parameter order, and get reads them in that same order.
   */
  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<InAppBillingRepository> inAppBillingRepositoryProvider;

  private final Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider;

  private final Provider<MemberProfileApiService> memberProfileApiServiceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public AboutMemberRepositoryImpl_Factory(
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<MemberProfileApiService> memberProfileApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.inAppBillingRepositoryProvider = inAppBillingRepositoryProvider;
    this.memberPaymentsApiServiceProvider = memberPaymentsApiServiceProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  /**
   * Only wraps the providers; none of them is read until get.
   */
  public static AboutMemberRepositoryImpl_Factory create(
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<InAppBillingRepository> inAppBillingRepositoryProvider,
      Provider<MemberPaymentsApiService> memberPaymentsApiServiceProvider,
      Provider<MemberProfileApiService> memberProfileApiServiceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new AboutMemberRepositoryImpl_Factory(
        myProfileDataSourceProvider,
        inAppBillingRepositoryProvider,
        memberPaymentsApiServiceProvider,
        memberProfileApiServiceProvider,
        globalNewsDataSourceProvider);
  }

  /**
   * Takes the five dependencies in constructor order; every parameter type here is distinct, so
   * swapping two arguments fails to compile.
   */
  public static AboutMemberRepositoryImpl newInstance(
      MyProfileDataSource myProfileDataSource,
      InAppBillingRepository inAppBillingRepository,
      MemberPaymentsApiService memberPaymentsApiService,
      MemberProfileApiService memberProfileApiService,
      GlobalNewsDataSource globalNewsDataSource) {
    return new AboutMemberRepositoryImpl(
        myProfileDataSource,
        inAppBillingRepository,
        memberPaymentsApiService,
        memberProfileApiService,
        globalNewsDataSource);
  }

  @Override
  public AboutMemberRepositoryImpl get() {
    // Reads run left to right, one per provider on each get; if a provider throws, the later ones
    // are not read and no repository is built.
    return newInstance(
        myProfileDataSourceProvider.get(),
        inAppBillingRepositoryProvider.get(),
        memberPaymentsApiServiceProvider.get(),
        memberProfileApiServiceProvider.get(),
        globalNewsDataSourceProvider.get());
  }
}
