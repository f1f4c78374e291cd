/*
 * Supplies the liked-list feature's dependency bundle to the graph. It holds a LikedListModule and
 * eleven providers, ranging from the Android Context through popups, profile, app events, event
 * counter, advertising, network, coroutine scope and dispatchers to two routing services. get
 * passes these to provideFromProvider, which reads one value from each provider and hands them to
 * provideChecked. provideChecked calls the module's provideLikedListFeatureDependencies and
 * rejects a null return. The class caches nothing, so every get asks all eleven providers and the
 * module again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.liked_list.impl.di.LikedListFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikedListModule_ProvideLikedListFeatureDependenciesFactory implements Factory<LikedListFeatureDependencies> {
  /**
   * The caller supplies this module instance rather than the factory creating it; its
   * provideLikedListFeatureDependencies builds the bundle.
   */
  private final LikedListModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * AppRouting and the PromoRouter below are two separate routing types that the module receives
   * side by side.
   */
  private final Provider<AppRouting> appRoutingProvider;

  private final Provider<PromoRouter> promoRouterProvider;

  /**
   * Only stores the module and the eleven providers. No provider is called yet, so building the
   * factory builds none of the services.
   */
  public LikedListModule_ProvideLikedListFeatureDependenciesFactory(LikedListModule module, Provider<Context> contextProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<AppRouting> appRoutingProvider, Provider<PromoRouter> promoRouterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.popupsFeatureApiProvider = popupsFeatureApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.networkApiProvider = networkApiProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.appRoutingProvider = appRoutingProvider;
    this.promoRouterProvider = promoRouterProvider;
  }

  /**
   * Static creator that takes the constructor's twelve arguments in the same order; the two are
   * interchangeable.
   */
  public static LikedListModule_ProvideLikedListFeatureDependenciesFactory create(LikedListModule module, Provider<Context> contextProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<AppRouting> appRoutingProvider, Provider<PromoRouter> promoRouterProvider) {
    return new LikedListModule_ProvideLikedListFeatureDependenciesFactory(module, contextProvider, popupsFeatureApiProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider, newEventsCounterFeatureApiProvider, advertisingRepositoryProvider, networkApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider, appRoutingProvider, promoRouterProvider);
  }

  public static LikedListFeatureDependencies provideFromProvider(LikedListModule module, Provider<Context> contextProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<AppRouting> appRoutingProvider, Provider<PromoRouter> promoRouterProvider) {
    // Each provider's get runs once per call, left to right as Java evaluates arguments, so the
    // Context is fetched first and the PromoRouter last. If any provider throws, the rest are not
    // called and the module method is never reached. For example, a failing network provider, the
    // seventh, stops the call before the coroutine scope, dispatchers, AppRouting and PromoRouter
    // are requested.
    return provideChecked(module, contextProvider.get(), popupsFeatureApiProvider.get(), myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), newEventsCounterFeatureApiProvider.get(), advertisingRepositoryProvider.get(), networkApiProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProviderProvider.get(), appRoutingProvider.get(), promoRouterProvider.get());
  }

  public static LikedListFeatureDependencies provideChecked(LikedListModule instance, Context context, PopupsFeatureApi popupsFeatureApi, MyProfileFeatureApi myProfileFeatureApi, AppEventsFeatureApi appEventsFeatureApi, NewEventsCounterFeatureApi newEventsCounterFeatureApi, AdvertisingRepository advertisingRepository, CoreNetworkApi networkApi, ApplicationCoroutineScope applicationCoroutineScope, DispatchersProvider dispatchersProvider, AppRouting appRouting, PromoRouter promoRouter) {
    // The eleven values reach the module method by position, so they must follow its parameter
    // order. Preconditions.checkNotNull turns a null result into a NullPointerException carrying
    // the given message, so a null never enters the graph.
    return Preconditions.checkNotNull(instance.provideLikedListFeatureDependencies(context, popupsFeatureApi, myProfileFeatureApi, appEventsFeatureApi, newEventsCounterFeatureApi, advertisingRepository, networkApi, applicationCoroutineScope, dispatchersProvider, appRouting, promoRouter), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory extends Provider, so this get is how the graph asks this class for a value.
   */
  @Override
  public LikedListFeatureDependencies get() {
    // Reuses the static path with the stored providers, so calling get and calling
    // provideFromProvider with the same arguments behave alike.
    return provideFromProvider(module, contextProvider, popupsFeatureApiProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider, newEventsCounterFeatureApiProvider, advertisingRepositoryProvider, networkApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider, appRoutingProvider, promoRouterProvider);
  }
}
