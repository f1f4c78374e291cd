/*
 * Builds an AboutSubscriptionRepository from four collaborators: a CoreNetworkApi, a
 * UserAppPreferencesDataSource, an AppEventsFeatureApi and a MyProfileFeatureApi. The constructor
 * and create store the module with one Provider per collaborator. get() passes them to
 * provideFromProviders, which resolves all four and calls provideAboutSubscriptionRepository. That
 * method asks AboutSubscriptionModule.provideAboutSubscriptionRepository for the repository and
 * throws if it returns null. No repository is kept here, so each get() calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutSubscriptionModule_ProvideAboutSubscriptionRepositoryFactory implements Factory<AboutSubscriptionRepository> {
  private AboutSubscriptionModule module;

  // The four providers are resolved only inside provideFromProviders, never in the constructor.
  private Provider<CoreNetworkApi> coreNetworkProvider;

  private Provider<UserAppPreferencesDataSource> preferencesDataSourceProvider;

  private Provider<AppEventsFeatureApi> appEventsProvider;

  private Provider<MyProfileFeatureApi> myProfileDataSourceProvider;

  // Assigns the arguments as given; a null provider causes a NullPointerException only when get()
  // later resolves it.
  public AboutSubscriptionModule_ProvideAboutSubscriptionRepositoryFactory(
      AboutSubscriptionModule module, Provider<CoreNetworkApi> coreNetworkProvider,
      Provider<UserAppPreferencesDataSource> preferencesDataSourceProvider,
      Provider<AppEventsFeatureApi> appEventsProvider,
      Provider<MyProfileFeatureApi> myProfileDataSourceProvider) {
    this.module = module;
    this.coreNetworkProvider = coreNetworkProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.appEventsProvider = appEventsProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
  }

  // Static form of the constructor with the same parameters in the same order.
  public static AboutSubscriptionModule_ProvideAboutSubscriptionRepositoryFactory create(
      AboutSubscriptionModule module, Provider<CoreNetworkApi> coreNetworkProvider,
      Provider<UserAppPreferencesDataSource> preferencesDataSourceProvider,
      Provider<AppEventsFeatureApi> appEventsProvider,
      Provider<MyProfileFeatureApi> myProfileDataSourceProvider) {
    return new AboutSubscriptionModule_ProvideAboutSubscriptionRepositoryFactory(module, coreNetworkProvider, preferencesDataSourceProvider, appEventsProvider, myProfileDataSourceProvider);
  }

  @Override
  public AboutSubscriptionRepository get() {
    return provideFromProviders(module, coreNetworkProvider, preferencesDataSourceProvider, appEventsProvider, myProfileDataSourceProvider);
  }

  public static AboutSubscriptionRepository provideFromProviders(
      AboutSubscriptionModule module, Provider<CoreNetworkApi> coreNetworkProvider,
      Provider<UserAppPreferencesDataSource> preferencesDataSourceProvider,
      Provider<AppEventsFeatureApi> appEventsProvider,
      Provider<MyProfileFeatureApi> myProfileDataSourceProvider) {
    // Resolution runs left to right, network API first and my-profile API last. An exception from
    // one provider means the later providers and the module are not reached.
    return provideAboutSubscriptionRepository(module, coreNetworkProvider.get(), preferencesDataSourceProvider.get(), appEventsProvider.get(), myProfileDataSourceProvider.get());
  }

  public static AboutSubscriptionRepository provideAboutSubscriptionRepository(
      AboutSubscriptionModule instance, CoreNetworkApi coreNetwork,
      UserAppPreferencesDataSource preferencesDataSource, AppEventsFeatureApi appEvents,
      MyProfileFeatureApi myProfileDataSource) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAboutSubscriptionRepository(coreNetwork, preferencesDataSource, appEvents, myProfileDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
