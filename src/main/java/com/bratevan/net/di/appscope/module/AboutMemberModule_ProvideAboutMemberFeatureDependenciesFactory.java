/*
 * Builds an AboutMemberFeatureDependencies object by collecting seven collaborators from their
 * Providers and passing them to AboutMemberModule.provideAboutMemberFeatureDependencies. The
 * constructor and create store the module and the seven providers. get() sends them to
 * provideFromProviders, which resolves each provider and hands the actual values to
 * provideAboutMemberFeatureDependencies. That last method calls the module and throws on a null
 * result. Nothing is resolved until get() runs, and nothing is kept between calls.
 */
package com.bratevan.net.di.appscope.module;

import com.github.terrakok.cicerone.Router;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureDependencies;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutMemberModule_ProvideAboutMemberFeatureDependenciesFactory implements Factory<AboutMemberFeatureDependencies> {
  // Module instance whose provideAboutMemberFeatureDependencies method does the actual
  // construction.
  private final AboutMemberModule module;

  // The seven provider fields below are read only from get(). Their order matches the constructor,
  // create, provideFromProviders and the module method.
  private final Provider<ActivityManagerFeatureApi> aboutMemberActivityManagerProvider;

  private final Provider<MyProfileFeatureApi> aboutMemberMyProfileDataSourceProvider;

  private final Provider<InAppBillingFeatureApi> aboutMemberInAppBillingProvider;

  private final Provider<AppEventsFeatureApi> aboutMemberAppEventsProvider;

  private final Provider<AppSettingsFeatureApi> aboutMemberAppSettingsProvider;

  // Navigation router from the cicerone library, passed on to the module as one of its arguments.
  private final Provider<Router> aboutMemberAppRouterProvider;

  private final Provider<CoreNetworkApi> aboutMemberNetworkApiProvider;

  // Each parameter goes into the field of the same role. The constructor does no checks, so a null
  // provider only fails later, when provideFromProviders calls get() on it.
  public AboutMemberModule_ProvideAboutMemberFeatureDependenciesFactory(AboutMemberModule module,
      Provider<ActivityManagerFeatureApi> aboutMemberActivityManagerProvider,
      Provider<MyProfileFeatureApi> aboutMemberMyProfileDataSourceProvider,
      Provider<InAppBillingFeatureApi> aboutMemberInAppBillingProvider,
      Provider<AppEventsFeatureApi> aboutMemberAppEventsProvider,
      Provider<AppSettingsFeatureApi> aboutMemberAppSettingsProvider,
      Provider<Router> aboutMemberAppRouterProvider,
      Provider<CoreNetworkApi> aboutMemberNetworkApiProvider) {
    this.module = module;
    this.aboutMemberActivityManagerProvider = aboutMemberActivityManagerProvider;
    this.aboutMemberMyProfileDataSourceProvider = aboutMemberMyProfileDataSourceProvider;
    this.aboutMemberInAppBillingProvider = aboutMemberInAppBillingProvider;
    this.aboutMemberAppEventsProvider = aboutMemberAppEventsProvider;
    this.aboutMemberAppSettingsProvider = aboutMemberAppSettingsProvider;
    this.aboutMemberAppRouterProvider = aboutMemberAppRouterProvider;
    this.aboutMemberNetworkApiProvider = aboutMemberNetworkApiProvider;
  }

  @Override
  public AboutMemberFeatureDependencies get() {
    // Delegates so that the instance path and the static path share one implementation.
    return provideFromProviders(module, aboutMemberActivityManagerProvider, aboutMemberMyProfileDataSourceProvider, aboutMemberInAppBillingProvider, aboutMemberAppEventsProvider, aboutMemberAppSettingsProvider, aboutMemberAppRouterProvider, aboutMemberNetworkApiProvider);
  }

  // Static equivalent of the constructor, taking the same eight arguments in the same order.
  public static AboutMemberModule_ProvideAboutMemberFeatureDependenciesFactory create(
      AboutMemberModule module,
      Provider<ActivityManagerFeatureApi> aboutMemberActivityManagerProvider,
      Provider<MyProfileFeatureApi> aboutMemberMyProfileDataSourceProvider,
      Provider<InAppBillingFeatureApi> aboutMemberInAppBillingProvider,
      Provider<AppEventsFeatureApi> aboutMemberAppEventsProvider,
      Provider<AppSettingsFeatureApi> aboutMemberAppSettingsProvider,
      Provider<Router> aboutMemberAppRouterProvider,
      Provider<CoreNetworkApi> aboutMemberNetworkApiProvider) {
    return new AboutMemberModule_ProvideAboutMemberFeatureDependenciesFactory(module, aboutMemberActivityManagerProvider, aboutMemberMyProfileDataSourceProvider, aboutMemberInAppBillingProvider, aboutMemberAppEventsProvider, aboutMemberAppSettingsProvider, aboutMemberAppRouterProvider, aboutMemberNetworkApiProvider);
  }

  // Lets a caller that already has the module and the providers build the dependencies without
  // creating a factory.
  public static AboutMemberFeatureDependencies provideFromProviders(AboutMemberModule module,
      Provider<ActivityManagerFeatureApi> aboutMemberActivityManagerProvider,
      Provider<MyProfileFeatureApi> aboutMemberMyProfileDataSourceProvider,
      Provider<InAppBillingFeatureApi> aboutMemberInAppBillingProvider,
      Provider<AppEventsFeatureApi> aboutMemberAppEventsProvider,
      Provider<AppSettingsFeatureApi> aboutMemberAppSettingsProvider,
      Provider<Router> aboutMemberAppRouterProvider,
      Provider<CoreNetworkApi> aboutMemberNetworkApiProvider) {
    // Java evaluates these get() calls left to right, so the activity manager provider is asked
    // first and the network API provider last. If, for example, the third provider throws, the
    // fourth through seventh are never asked and the module is not called.
    return provideAboutMemberFeatureDependencies(module, aboutMemberActivityManagerProvider.get(), aboutMemberMyProfileDataSourceProvider.get(), aboutMemberInAppBillingProvider.get(), aboutMemberAppEventsProvider.get(), aboutMemberAppSettingsProvider.get(), aboutMemberAppRouterProvider.get(), aboutMemberNetworkApiProvider.get());
  }

  // All seven collaborator types differ, so swapping two arguments here or in the module call
  // would fail to compile rather than pass the wrong object.
  public static AboutMemberFeatureDependencies provideAboutMemberFeatureDependencies(
      AboutMemberModule instance, ActivityManagerFeatureApi aboutMemberActivityManager,
      MyProfileFeatureApi aboutMemberMyProfileDataSource,
      InAppBillingFeatureApi aboutMemberInAppBilling, AppEventsFeatureApi aboutMemberAppEvents,
      AppSettingsFeatureApi aboutMemberAppSettings, Router aboutMemberAppRouter,
      CoreNetworkApi aboutMemberNetworkApi) {
    // A null return from the module throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideAboutMemberFeatureDependencies(aboutMemberActivityManager, aboutMemberMyProfileDataSource, aboutMemberInAppBilling, aboutMemberAppEvents, aboutMemberAppSettings, aboutMemberAppRouter, aboutMemberNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
