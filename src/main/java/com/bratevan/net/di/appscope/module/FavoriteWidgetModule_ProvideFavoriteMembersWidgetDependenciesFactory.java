/*
 * Produces the FavoriteMembersWidgetDependencies object by calling
 * FavoriteWidgetModule.provideFavoriteMembersWidgetDependencies with eight values. These are an
 * Android Context, the network, app-events, app-locale and app-preferences APIs, a DataStore of
 * FavoritesWidgetStatus, the application coroutine scope and the dispatchers provider. Control
 * runs from get() to provideFromProviders, which resolves every Provider. It then passes to
 * proxyProvideFavoriteMembersWidgetDependencies, which calls the module and turns a null result
 * into a NullPointerException. The factory stores only the module and the providers and caches
 * nothing, so each get() repeats the whole chain.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import androidx.datastore.core.DataStore;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.change_app_locale.api.AppLocaleFeatureApi;
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus;
import belrevia.feature.widget_favorite_members.impl.di.FavoriteMembersWidgetDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory implements Factory<FavoriteMembersWidgetDependencies> {
  private final FavoriteWidgetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<AppLocaleFeatureApi> appLocaleFeatureApiProvider;

  private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;

  /**
   * Its DataStore<FavoritesWidgetStatus> type is the type produced by
   * FavoriteWidgetModule_ProvideFavoritesWidgetStatusDataStoreFactory from the same module class,
   * so that factory's output fits here.
   */
  private final Provider<DataStore<FavoritesWidgetStatus>> dataStoreProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Only stores references. No provider is resolved and nothing is null-checked until get() runs,
   * so a missing dependency shows up on first use rather than at construction.
   */
  public FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory(
      FavoriteWidgetModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<AppLocaleFeatureApi> appLocaleFeatureApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<DataStore<FavoritesWidgetStatus>> dataStoreProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.appLocaleFeatureApiProvider = appLocaleFeatureApiProvider;
    this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Reads the fields and delegates, adding no caching. Two calls mean two module invocations, and
   * whether they return the same object is up to the module method.
   */
  @Override
  public FavoriteMembersWidgetDependencies get() {
    return provideFromProviders(module, contextProvider, coreNetworkApiProvider, appEventsFeatureApiProvider, appLocaleFeatureApiProvider, coreAppPreferencesApiProvider, dataStoreProvider, applicationCoroutineScopeProvider, dispatchersProvider);
  }

  public static FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory create(
      FavoriteWidgetModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<AppLocaleFeatureApi> appLocaleFeatureApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<DataStore<FavoritesWidgetStatus>> dataStoreProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory(module, contextProvider, coreNetworkApiProvider, appEventsFeatureApiProvider, appLocaleFeatureApiProvider, coreAppPreferencesApiProvider, dataStoreProvider, applicationCoroutineScopeProvider, dispatchersProvider);
  }

  /**
   * Resolves the providers left to right in parameter order, context first and dispatchers last.
   * An exception from any get() stops the rest and leaves the module uncalled.
   */
  public static FavoriteMembersWidgetDependencies provideFromProviders(FavoriteWidgetModule module,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<AppLocaleFeatureApi> appLocaleFeatureApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<DataStore<FavoritesWidgetStatus>> dataStoreProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return proxyProvideFavoriteMembersWidgetDependencies(module, contextProvider.get(), coreNetworkApiProvider.get(), appEventsFeatureApiProvider.get(), appLocaleFeatureApiProvider.get(), coreAppPreferencesApiProvider.get(), dataStoreProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Takes the DataStore as a raw type. Because Java erases generic types, the value reaches the
   * module without its FavoritesWidgetStatus type argument being checked at run time. checkNotNull
   * then returns the module's result, or throws a NullPointerException with the message shown.
   */
  public static FavoriteMembersWidgetDependencies proxyProvideFavoriteMembersWidgetDependencies(
      FavoriteWidgetModule instance, Context context, CoreNetworkApi coreNetworkApi,
      AppEventsFeatureApi appEventsFeatureApi, AppLocaleFeatureApi appLocaleFeatureApi,
      CoreAppPreferencesApi coreAppPreferencesApi, DataStore dataStore,
      ApplicationCoroutineScope applicationCoroutineScope, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideFavoriteMembersWidgetDependencies(context, coreNetworkApi, appEventsFeatureApi, appLocaleFeatureApi, coreAppPreferencesApi, dataStore, applicationCoroutineScope, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
