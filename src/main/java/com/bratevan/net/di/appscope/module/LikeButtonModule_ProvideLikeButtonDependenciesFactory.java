/*
 * Creates the LikeButtonDependencies object through
 * LikeButtonModule.provideLikeButtonDependencies. It supplies the my-profile, app-events and
 * like-or-not APIs, the global routing and the dispatchers provider. get() hands everything to
 * provideFromProviders, which resolves each Provider. proxyProvideLikeButtonDependencies then
 * calls the module and converts a null result into a NullPointerException. The class holds no
 * result, so every get() repeats the resolution and the module call.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.like_or_not.impl.presentation.like_button.di.LikeButtonDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikeButtonModule_ProvideLikeButtonDependenciesFactory implements Factory<LikeButtonDependencies> {
  private final LikeButtonModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * The like-or-not API is the one input this factory has beyond the four it shares with
   * EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory.
   */
  private final Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Stores references without checks. A null provider or module fails only when get() resolves it.
   */
  public LikeButtonModule_ProvideLikeButtonDependenciesFactory(LikeButtonModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.likeOrNotFeatureApiProvider = likeOrNotFeatureApiProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Delegates to the static path, so instance use and static use stay identical.
   */
  @Override
  public LikeButtonDependencies get() {
    return provideFromProviders(module, myProfileFeatureApiProvider, appEventsFeatureApiProvider, likeOrNotFeatureApiProvider, globalRoutingProvider, dispatchersProvider);
  }

  public static LikeButtonModule_ProvideLikeButtonDependenciesFactory create(
      LikeButtonModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new LikeButtonModule_ProvideLikeButtonDependenciesFactory(module, myProfileFeatureApiProvider, appEventsFeatureApiProvider, likeOrNotFeatureApiProvider, globalRoutingProvider, dispatchersProvider);
  }

  /**
   * Java evaluates the arguments left to right, so providers are asked from the my-profile API to
   * the dispatchers provider. If one throws, the rest and the module are skipped.
   */
  public static LikeButtonDependencies provideFromProviders(LikeButtonModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return proxyProvideLikeButtonDependencies(module, myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), likeOrNotFeatureApiProvider.get(), globalRoutingProvider.get(), dispatchersProvider.get());
  }

  /**
   * Usable without Providers. checkNotNull passes the module's result through, or throws with the
   * message shown when it is null.
   */
  public static LikeButtonDependencies proxyProvideLikeButtonDependencies(LikeButtonModule instance,
      MyProfileFeatureApi myProfileFeatureApi, AppEventsFeatureApi appEventsFeatureApi,
      LikeOrNotFeatureApi likeOrNotFeatureApi, GlobalRouting globalRouting,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideLikeButtonDependencies(myProfileFeatureApi, appEventsFeatureApi, likeOrNotFeatureApi, globalRouting, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
