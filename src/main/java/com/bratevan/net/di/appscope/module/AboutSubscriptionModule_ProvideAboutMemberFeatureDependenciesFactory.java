/*
 * Builds an AboutSubscriptionFeatureDependencies object from five collaborators: a Router, a
 * CoreNetworkApi, a MyProfileFeatureApi, an AppSettingsFeatureApi and a CoreAppPreferencesApi. The
 * constructor and create store the module and the five providers. get() passes them to
 * provideFromProviders, which resolves each one and calls the static method named
 * provideAboutMemberFeatureDependencies. That method calls the module's
 * provideAboutSubscriptionFeatureDependencies and throws if it returns null.
 */
package com.bratevan.net.di.appscope.module;

import com.github.terrakok.cicerone.Router;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutSubscriptionModule_ProvideAboutMemberFeatureDependenciesFactory implements Factory<AboutSubscriptionFeatureDependencies> {
  // Module whose provideAboutSubscriptionFeatureDependencies method builds the result.
  private final AboutSubscriptionModule module;

  // The five providers are resolved only in provideFromProviders, in the order they are declared
  // here.
  private final Provider<Router> aboutSubscriptionAppRouterProvider;

  private final Provider<CoreNetworkApi> aboutSubscriptionNetworkApiProvider;

  private final Provider<MyProfileFeatureApi> aboutSubscriptionMyProfileDataSourceProvider;

  private final Provider<AppSettingsFeatureApi> aboutSubscriptionAppSettingsProvider;

  private final Provider<CoreAppPreferencesApi> aboutSubscriptionAppPreferencesProvider;

  // Stores the arguments as given without checking them; a null provider shows up as a
  // NullPointerException on the first get().
  public AboutSubscriptionModule_ProvideAboutMemberFeatureDependenciesFactory(
      AboutSubscriptionModule module, Provider<Router> aboutSubscriptionAppRouterProvider,
      Provider<CoreNetworkApi> aboutSubscriptionNetworkApiProvider,
      Provider<MyProfileFeatureApi> aboutSubscriptionMyProfileDataSourceProvider,
      Provider<AppSettingsFeatureApi> aboutSubscriptionAppSettingsProvider,
      Provider<CoreAppPreferencesApi> aboutSubscriptionAppPreferencesProvider) {
    this.module = module;
    this.aboutSubscriptionAppRouterProvider = aboutSubscriptionAppRouterProvider;
    this.aboutSubscriptionNetworkApiProvider = aboutSubscriptionNetworkApiProvider;
    this.aboutSubscriptionMyProfileDataSourceProvider = aboutSubscriptionMyProfileDataSourceProvider;
    this.aboutSubscriptionAppSettingsProvider = aboutSubscriptionAppSettingsProvider;
    this.aboutSubscriptionAppPreferencesProvider = aboutSubscriptionAppPreferencesProvider;
  }

  @Override
  public AboutSubscriptionFeatureDependencies get() {
    // Uses the static path so that instance callers and static callers get the same behaviour.
    return provideFromProviders(module, aboutSubscriptionAppRouterProvider, aboutSubscriptionNetworkApiProvider, aboutSubscriptionMyProfileDataSourceProvider, aboutSubscriptionAppSettingsProvider, aboutSubscriptionAppPreferencesProvider);
  }

  // Takes the same six arguments as the constructor, in the same order.
  public static AboutSubscriptionModule_ProvideAboutMemberFeatureDependenciesFactory create(
      AboutSubscriptionModule module, Provider<Router> aboutSubscriptionAppRouterProvider,
      Provider<CoreNetworkApi> aboutSubscriptionNetworkApiProvider,
      Provider<MyProfileFeatureApi> aboutSubscriptionMyProfileDataSourceProvider,
      Provider<AppSettingsFeatureApi> aboutSubscriptionAppSettingsProvider,
      Provider<CoreAppPreferencesApi> aboutSubscriptionAppPreferencesProvider) {
    return new AboutSubscriptionModule_ProvideAboutMemberFeatureDependenciesFactory(module, aboutSubscriptionAppRouterProvider, aboutSubscriptionNetworkApiProvider, aboutSubscriptionMyProfileDataSourceProvider, aboutSubscriptionAppSettingsProvider, aboutSubscriptionAppPreferencesProvider);
  }

  public static AboutSubscriptionFeatureDependencies provideFromProviders(
      AboutSubscriptionModule module, Provider<Router> aboutSubscriptionAppRouterProvider,
      Provider<CoreNetworkApi> aboutSubscriptionNetworkApiProvider,
      Provider<MyProfileFeatureApi> aboutSubscriptionMyProfileDataSourceProvider,
      Provider<AppSettingsFeatureApi> aboutSubscriptionAppSettingsProvider,
      Provider<CoreAppPreferencesApi> aboutSubscriptionAppPreferencesProvider) {
    // Arguments are evaluated left to right: router, network API, my-profile API, app settings,
    // then preferences. An exception from any provider skips the providers after it and the module
    // call.
    return provideAboutMemberFeatureDependencies(module, aboutSubscriptionAppRouterProvider.get(), aboutSubscriptionNetworkApiProvider.get(), aboutSubscriptionMyProfileDataSourceProvider.get(), aboutSubscriptionAppSettingsProvider.get(), aboutSubscriptionAppPreferencesProvider.get());
  }

  // All five parameter types are distinct, so the compiler catches a reordering in the module
  // call.
  public static AboutSubscriptionFeatureDependencies provideAboutMemberFeatureDependencies(
      AboutSubscriptionModule instance, Router aboutSubscriptionAppRouter,
      CoreNetworkApi aboutSubscriptionNetworkApi,
      MyProfileFeatureApi aboutSubscriptionMyProfileDataSource,
      AppSettingsFeatureApi aboutSubscriptionAppSettings,
      CoreAppPreferencesApi aboutSubscriptionAppPreferences) {
    // A null result throws a NullPointerException with the message below rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideAboutSubscriptionFeatureDependencies(aboutSubscriptionAppRouter, aboutSubscriptionNetworkApi, aboutSubscriptionMyProfileDataSource, aboutSubscriptionAppSettings, aboutSubscriptionAppPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
