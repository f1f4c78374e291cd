/*
 * Dagger factory for MyProfileFeatureDependencies that holds one Provider for each of the eight
 * inputs to AndroidModule.provideMyProfileFeatureDependencies. get() hands the stored providers to
 * provideFromProvider, which resolves them all. provideChecked then calls the module method with
 * the results and rejects a null return. The factory keeps no instance, so each get() resolves all
 * eight providers and calls the module method again; any reuse comes from the providers or the
 * module method, not from here.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureDependencies;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideMyProfileFeatureDependenciesFactory implements Factory<MyProfileFeatureDependencies> {
  private final AndroidModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Only assigns fields and calls no provider, so no dependency is resolved until get() or
   * provideFromProvider runs.
   */
  public AndroidModule_ProvideMyProfileFeatureDependenciesFactory(AndroidModule module, Provider<ContextHolder> contextHolderProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.popupsFeatureApiProvider = popupsFeatureApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.searchCriteriaFeatureApiProvider = searchCriteriaFeatureApiProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static AndroidModule_ProvideMyProfileFeatureDependenciesFactory create(AndroidModule module, Provider<ContextHolder> contextHolderProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new AndroidModule_ProvideMyProfileFeatureDependenciesFactory(module, contextHolderProvider, appEventsFeatureApiProvider, appPreferencesApiProvider, popupsFeatureApiProvider, networkApiProvider, searchCriteriaFeatureApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider);
  }

  /**
   * Lets code that holds its own providers get the value without allocating a factory; it reads no
   * factory state.
   */
  public static MyProfileFeatureDependencies provideFromProvider(AndroidModule module, Provider<ContextHolder> contextHolderProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Java evaluates these get() calls left to right, so contextHolder is resolved first and
    // dispatchersProvider last. If, for example, the fourth provider (popups) throws, the network,
    // search criteria, coroutine scope and dispatchers providers are never called, and the module
    // method is not reached.
    return provideChecked(module, contextHolderProvider.get(), appEventsFeatureApiProvider.get(), appPreferencesApiProvider.get(), popupsFeatureApiProvider.get(), networkApiProvider.get(), searchCriteriaFeatureApiProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  public static MyProfileFeatureDependencies provideChecked(AndroidModule instance, ContextHolder contextHolder, AppEventsFeatureApi appEventsFeatureApi, CoreAppPreferencesApi appPreferencesApi, PopupsFeatureApi popupsFeatureApi, CoreNetworkApi networkApi, SearchCriteriaFeatureApi searchCriteriaFeatureApi, ApplicationCoroutineScope applicationCoroutineScope, DispatchersProvider dispatchersProvider) {
    // Only the returned object is null-checked; the eight arguments reach the module method
    // exactly as the providers returned them.
    return Preconditions.checkNotNull(instance.provideMyProfileFeatureDependencies(contextHolder, appEventsFeatureApi, appPreferencesApi, popupsFeatureApi, networkApi, searchCriteriaFeatureApi, applicationCoroutineScope, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyProfileFeatureDependencies get() {
    // Reads the providers captured at construction, so every call goes through the same eight
    // providers.
    return provideFromProvider(module, contextHolderProvider, appEventsFeatureApiProvider, appPreferencesApiProvider, popupsFeatureApiProvider, networkApiProvider, searchCriteriaFeatureApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider);
  }
}
