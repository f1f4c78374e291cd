/*
 * Dagger factory that builds AboutMemberFeature from five providers: a member repository, a
 * profile data source, a subscription repository, a settings data source and global routing.
 * create() only stores the providers. Each get() calls newInstance(), which pulls one value from
 * every provider and constructs a new AboutMemberFeature, so nothing is cached here. Whether the
 * arguments themselves are shared depends on the providers passed in.
 */
package belrevia.feature.app_settings.impl.domain.about_member;

import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;
import belrevia.feature.app_settings.api.domain.about_member.AboutMemberGlobalRouting;
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutMemberFeature_Factory implements Factory<AboutMemberFeature> {
  private final Provider<AboutMemberRepository> aboutMemberRepositoryProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<AboutSubscriptionRepository> aboutSubscriptionRepositoryProvider;

  private final Provider<AppSettingsDataSource> appSettingsDataSourceProvider;

  private final Provider<AboutMemberGlobalRouting> aboutMemberGlobalRoutingProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public AboutMemberFeature_Factory(Provider<AboutMemberRepository> aboutMemberRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AboutSubscriptionRepository> aboutSubscriptionRepositoryProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider,
      Provider<AboutMemberGlobalRouting> aboutMemberGlobalRoutingProvider) {
    this.aboutMemberRepositoryProvider = aboutMemberRepositoryProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.aboutSubscriptionRepositoryProvider = aboutSubscriptionRepositoryProvider;
    this.appSettingsDataSourceProvider = appSettingsDataSourceProvider;
    this.aboutMemberGlobalRoutingProvider = aboutMemberGlobalRoutingProvider;
  }

  @Override
  public AboutMemberFeature get() {
    // Delegates to newInstance(), so each call yields a distinct AboutMemberFeature; callers
    // needing a single instance must memoize the result.
    return newInstance(aboutMemberRepositoryProvider, myProfileDataSourceProvider, aboutSubscriptionRepositoryProvider, appSettingsDataSourceProvider, aboutMemberGlobalRoutingProvider);
  }

  public static AboutMemberFeature_Factory create(
      Provider<AboutMemberRepository> aboutMemberRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AboutSubscriptionRepository> aboutSubscriptionRepositoryProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider,
      Provider<AboutMemberGlobalRouting> aboutMemberGlobalRoutingProvider) {
    // Equivalent to the constructor; a fresh factory is returned each time, unlike the no-argument
    // factories that share one static instance.
    return new AboutMemberFeature_Factory(aboutMemberRepositoryProvider, myProfileDataSourceProvider, aboutSubscriptionRepositoryProvider, appSettingsDataSourceProvider, aboutMemberGlobalRoutingProvider);
  }

  public static AboutMemberFeature newInstance(Provider<AboutMemberRepository> aboutMemberRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AboutSubscriptionRepository> aboutSubscriptionRepositoryProvider,
      Provider<AppSettingsDataSource> appSettingsDataSourceProvider,
      Provider<AboutMemberGlobalRouting> aboutMemberGlobalRoutingProvider) {
    // Arguments are evaluated left to right, so the providers are called in declaration order; if
    // one throws, the later ones are not called and no feature is built.
    return new AboutMemberFeature(aboutMemberRepositoryProvider.get(), myProfileDataSourceProvider.get(), aboutSubscriptionRepositoryProvider.get(), appSettingsDataSourceProvider.get(), aboutMemberGlobalRoutingProvider.get());
  }
}
