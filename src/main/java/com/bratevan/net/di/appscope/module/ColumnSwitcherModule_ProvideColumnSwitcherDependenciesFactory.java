/*
 * Assembles ColumnSwitcherDependencies from the network, profile and app events APIs plus a
 * DispatchersProvider by calling provideColumnSwitcherDependencies on the stored
 * ColumnSwitcherModule. Calls flow from get through provideInstance, which resolves the four
 * providers, to proxyProvideDependencies, which makes the module call and rejects a null result.
 * No value is stored between calls, so every get resolves all four providers again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.search_members.impl.presentation.column_switcher.di.ColumnSwitcherDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnSwitcherModule_ProvideColumnSwitcherDependenciesFactory implements Factory<ColumnSwitcherDependencies> {
  private final ColumnSwitcherModule module;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The module and providers are stored as given with no null check; a null one surfaces as
   * NullPointerException only on the first get.
   */
  public ColumnSwitcherModule_ProvideColumnSwitcherDependenciesFactory(ColumnSwitcherModule module,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ColumnSwitcherDependencies get() {
    // get and a direct provideInstance call with the same module and providers behave the same.
    return provideInstance(module, networkApiProvider, profileApiProvider, appEventsApiProvider, dispatchersProvider);
  }

  public static ColumnSwitcherModule_ProvideColumnSwitcherDependenciesFactory create(
      ColumnSwitcherModule module, Provider<CoreNetworkApi> networkApiProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ColumnSwitcherModule_ProvideColumnSwitcherDependenciesFactory(module, networkApiProvider, profileApiProvider, appEventsApiProvider, dispatchersProvider);
  }

  public static ColumnSwitcherDependencies provideInstance(ColumnSwitcherModule module,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Resolution order is network, profile, app events, then dispatchers; an exception from one
    // provider skips the rest and the module call.
    return proxyProvideDependencies(module, networkApiProvider.get(), profileApiProvider.get(), appEventsApiProvider.get(), dispatchersProvider.get());
  }

  public static ColumnSwitcherDependencies proxyProvideDependencies(ColumnSwitcherModule instance,
      CoreNetworkApi networkApi, MyProfileFeatureApi profileApi, AppEventsFeatureApi appEventsApi,
      DispatchersProvider dispatchersProvider) {
    // Only the returned bundle is checked; a null from any provider is passed to the module
    // unchanged.
    return Preconditions.checkNotNull(instance.provideColumnSwitcherDependencies(networkApi, profileApi, appEventsApi, dispatchersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
