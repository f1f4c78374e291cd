/*
 * Produces ProfileDependencies by resolving six collaborators, among them Android Resources, and
 * passing them to ProfileModule.provideProfileDependencies. get calls the static provideInstance
 * with the stored providers. provideInstance resolves each provider and passes the values to
 * proxyProvideProfileDependencies, which calls the module and rejects a null return. Each get
 * repeats the full resolution and module call, since no instance is stored.
 */
package com.bratevan.net.di.appscope.module;

import android.content.res.Resources;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.profile.impl.presentation.profile.di.ProfileDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileDependenciesFactory implements Factory<ProfileDependencies> {
  /**
   * Module holding the provide method that builds the result; reused for every get.
   */
  private final ProfileModule module;

  /**
   * Supplies Android Resources, resolved only when get is called.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  /**
   * A javax Provider wrapping a DispatchersProvider, which explains the repeated word in the name.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Plain field assignment with no validation; bad arguments surface on the first get.
   */
  public ProfileModule_ProvideProfileDependenciesFactory(ProfileModule module,
      Provider<Resources> resourcesProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * No caching: two get calls mean two resolutions of every provider and two module calls.
   */
  @Override
  public ProfileDependencies get() {
    return provideInstance(module, resourcesProvider, myProfileFeatureApiProvider, coreNetworkApiProvider, appEventsFeatureApiProvider, globalRoutingProvider, dispatchersProviderProvider);
  }

  /**
   * Same effect as the constructor; keep the argument order in step with it.
   */
  public static ProfileModule_ProvideProfileDependenciesFactory create(ProfileModule module,
      Provider<Resources> resourcesProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new ProfileModule_ProvideProfileDependenciesFactory(module, resourcesProvider, myProfileFeatureApiProvider, coreNetworkApiProvider, appEventsFeatureApiProvider, globalRoutingProvider, dispatchersProviderProvider);
  }

  public static ProfileDependencies provideInstance(ProfileModule module,
      Provider<Resources> resourcesProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Argument evaluation runs left to right, from resources through my profile, core network, app
    // events and global routing to dispatchers. An exception from any provider means the module is
    // never called.
    return proxyProvideProfileDependencies(module, resourcesProvider.get(), myProfileFeatureApiProvider.get(), coreNetworkApiProvider.get(), appEventsFeatureApiProvider.get(), globalRoutingProvider.get(), dispatchersProviderProvider.get());
  }

  /**
   * The last parameter, named provider, is the DispatchersProvider; the order matches the resolved
   * values passed above.
   */
  public static ProfileDependencies proxyProvideProfileDependencies(ProfileModule instance,
      Resources resources, MyProfileFeatureApi myProfileFeatureApi, CoreNetworkApi coreNetworkApi,
      AppEventsFeatureApi appEventsFeatureApi, GlobalRouting globalRouting,
      DispatchersProvider provider) {
    // A null from the module becomes a NullPointerException with this message via Dagger's
    // Preconditions; otherwise the result is returned as is.
    return Preconditions.checkNotNull(instance.provideProfileDependencies(resources, myProfileFeatureApi, coreNetworkApi, appEventsFeatureApi, globalRouting, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
