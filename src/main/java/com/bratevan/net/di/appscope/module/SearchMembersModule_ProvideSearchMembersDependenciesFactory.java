/*
 * Supplies SearchMembersDependencies by calling
 * SearchMembersModule.provideSearchMembersDependencies with ten values, each taken from its own
 * stored provider. get() forwards the module and all providers to provideFromProvider, which
 * fetches the ten values in order and calls provideChecked. provideChecked calls the module method
 * and rejects a null result with a NullPointerException. The search members map-entry factory
 * takes its dependencies through a provider of this type, so each entry build runs this whole
 * path.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;
import belrevia.feature.search_members.impl.di.SearchMembersDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMembersModule_ProvideSearchMembersDependenciesFactory implements Factory<SearchMembersDependencies> {
  /**
   * Reused across calls; the module method it serves builds a new dependencies object each time it
   * runs.
   */
  private final SearchMembersModule module;

  private final Provider<Context> contextProvider;

  /**
   * Named networkApiProvider while the module parameter is coreNetworkApi. Values are matched by
   * position, not name.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * Asking this provider can in turn build the search criteria dependencies and api, so one get()
   * here may do far more work than its ten fields suggest.
   */
  private final Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider;

  /**
   * The advertising repository and the promo router come from separate providers; nothing here
   * ties one to the other.
   */
  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<ImagesCacheRepository> imagesCacheRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<PromoRouter> promoRouterProvider;

  /**
   * A Cicerone Router; the module passes it on as the global router of the feature.
   */
  private final Provider<Router> routerProvider;

  /**
   * The argument order is context, network, profile, app events, search criteria, advertising,
   * images cache, dispatchers, promo router, router. It mirrors the module's parameter list, not
   * the named-argument order inside the module body.
   */
  public SearchMembersModule_ProvideSearchMembersDependenciesFactory(SearchMembersModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<PromoRouter> promoRouterProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.searchCriteriaFeatureApiProvider = searchCriteriaFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.imagesCacheRepositoryProvider = imagesCacheRepositoryProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.promoRouterProvider = promoRouterProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Same effect as the constructor, with the same ten-provider order.
   */
  public static SearchMembersModule_ProvideSearchMembersDependenciesFactory create(SearchMembersModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<PromoRouter> promoRouterProvider, Provider<Router> routerProvider) {
    return new SearchMembersModule_ProvideSearchMembersDependenciesFactory(module, contextProvider, networkApiProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider, searchCriteriaFeatureApiProvider, advertisingRepositoryProvider, imagesCacheRepositoryProvider, dispatchersProviderProvider, promoRouterProvider, routerProvider);
  }

  /**
   * The providers are asked strictly from left to right, context first and router last. If one
   * throws, for example while building the search criteria api, the later ones are never asked and
   * no dependencies are built.
   */
  public static SearchMembersDependencies provideFromProvider(SearchMembersModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<PromoRouter> promoRouterProvider, Provider<Router> routerProvider) {
    return provideChecked(module, contextProvider.get(), networkApiProvider.get(), myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), searchCriteriaFeatureApiProvider.get(), advertisingRepositoryProvider.get(), imagesCacheRepositoryProvider.get(), dispatchersProviderProvider.get(), promoRouterProvider.get(), routerProvider.get());
  }

  /**
   * Callers that already hold all ten values can use this without providers. A null from the
   * module throws here, so dependents never see a null binding.
   */
  public static SearchMembersDependencies provideChecked(SearchMembersModule instance, Context context, CoreNetworkApi networkApi, MyProfileFeatureApi myProfileFeatureApi, AppEventsFeatureApi appEventsFeatureApi, SearchCriteriaFeatureApi searchCriteriaFeatureApi, AdvertisingRepository advertisingRepository, ImagesCacheRepository imagesCacheRepository, DispatchersProvider dispatchersProvider, PromoRouter promoRouter, Router router) {
    return Preconditions.checkNotNull(instance.provideSearchMembersDependencies(context, networkApi, myProfileFeatureApi, appEventsFeatureApi, searchCriteriaFeatureApi, advertisingRepository, imagesCacheRepository, dispatchersProvider, promoRouter, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchMembersDependencies get() {
    // Each call fetches all ten values and builds a new object. Two calls give two objects unless
    // a wrapper around this factory caches them.
    return provideFromProvider(module, contextProvider, networkApiProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider, searchCriteriaFeatureApiProvider, advertisingRepositoryProvider, imagesCacheRepositoryProvider, dispatchersProviderProvider, promoRouterProvider, routerProvider);
  }
}
