/*
 * Supplies SearchCriteriaDependencies by calling
 * SearchCriteriaModule.provideSearchCriteriaDependencies with five values taken from stored
 * providers. get() forwards the module and providers to provideFromProvider, which fetches each
 * value and calls provideChecked. provideChecked calls the module and turns a null result into a
 * NullPointerException. The search criteria api and map-entry factories both take their
 * dependencies from a provider of this type.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory implements Factory<SearchCriteriaDependencies> {
  /**
   * The single module instance is reused across calls, but its method builds a new result on every
   * get().
   */
  private final SearchCriteriaModule module;

  private final Provider<Context> contextProvider;

  /**
   * This field is named networkApiProvider, though the module parameter is coreNetworkApi; Dagger
   * passes arguments by position, so the name does not matter.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * The argument order is context, network, app events, scope, dispatchers. A caller that swaps
   * two same-typed providers would not be caught, but every type here differs, so a mismatch fails
   * to compile.
   */
  public SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory(SearchCriteriaModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Same effect as the constructor, with the same argument order.
   */
  public static SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory create(SearchCriteriaModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory(module, contextProvider, networkApiProvider, appEventsFeatureApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider);
  }

  /**
   * The five providers are asked from left to right. If one throws, the later ones are not asked
   * and no dependencies object is built. Nothing is cached between calls.
   */
  public static SearchCriteriaDependencies provideFromProvider(SearchCriteriaModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return provideChecked(module, contextProvider.get(), networkApiProvider.get(), appEventsFeatureApiProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  /**
   * Callers that already hold the five values can call this without providers. A null from the
   * module still fails here rather than later in a dependent.
   */
  public static SearchCriteriaDependencies provideChecked(SearchCriteriaModule instance, Context context, CoreNetworkApi networkApi, AppEventsFeatureApi appEventsFeatureApi, ApplicationCoroutineScope applicationCoroutineScope, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideSearchCriteriaDependencies(context, networkApi, appEventsFeatureApi, applicationCoroutineScope, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchCriteriaDependencies get() {
    // Each call repeats the full fetch and build, so two calls yield two separate objects unless a
    // wrapper around this factory caches them.
    return provideFromProvider(module, contextProvider, networkApiProvider, appEventsFeatureApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider);
  }
}
