/*
 * Assembles NewMembersWidgetDependencies from eight inputs: an Android Context, the core network
 * API, the app events API, the search criteria API, the app preferences API, a DataStore of
 * NewMembersWidgetStatus, the application coroutine scope and the dispatchers provider. The
 * constructor and create only store the providers; get() hands them to provideFromProviders, which
 * resolves them and calls provideChecked, which in turn calls the module's
 * provideFavoriteMembersWidgetDependencies and rejects a null result. No value is cached, so every
 * get() reads all eight providers and calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import androidx.datastore.core.DataStore;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus;
import belrevia.widget.new_members.impl.di.NewMembersWidgetDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMembersWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory implements Factory<NewMembersWidgetDependencies> {
  private final NewMembersWidgetModule module;

  /**
   * Context is the first argument of the module method; the order of these fields follows the
   * module method's parameter order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  private final Provider<SearchCriteriaFeatureApi> searchCriteriaApiProvider;

  private final Provider<CoreAppPreferencesApi> preferencesApiProvider;

  /**
   * The DataStore type matches what
   * NewMembersWidgetModule_ProvideNewMembersWidgetStatusDataStoreFactory produces, so that factory
   * can serve as this provider.
   */
  private final Provider<DataStore<NewMembersWidgetStatus>> dataStoreProvider;

  /**
   * The scope comes before the dispatchers here, the reverse of their order in the
   * NameInternational factory; swapping them at a call site would not compile, since the types
   * differ.
   */
  private final Provider<ApplicationCoroutineScope> scopeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public NewMembersWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory(
      NewMembersWidgetModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<SearchCriteriaFeatureApi> searchCriteriaApiProvider,
      Provider<CoreAppPreferencesApi> preferencesApiProvider,
      Provider<DataStore<NewMembersWidgetStatus>> dataStoreProvider,
      Provider<ApplicationCoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
    this.searchCriteriaApiProvider = searchCriteriaApiProvider;
    this.preferencesApiProvider = preferencesApiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NewMembersWidgetDependencies get() {
    // All eight providers are passed as they are; none is read before provideFromProviders runs.
    return provideFromProviders(module, contextProvider, networkApiProvider, appEventsApiProvider, searchCriteriaApiProvider, preferencesApiProvider, dataStoreProvider, scopeProvider, dispatchersProvider);
  }

  public static NewMembersWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory create(
      NewMembersWidgetModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<SearchCriteriaFeatureApi> searchCriteriaApiProvider,
      Provider<CoreAppPreferencesApi> preferencesApiProvider,
      Provider<DataStore<NewMembersWidgetStatus>> dataStoreProvider,
      Provider<ApplicationCoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NewMembersWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory(module, contextProvider, networkApiProvider, appEventsApiProvider, searchCriteriaApiProvider, preferencesApiProvider, dataStoreProvider, scopeProvider, dispatchersProvider);
  }

  public static NewMembersWidgetDependencies provideFromProviders(
      NewMembersWidgetModule module, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> networkApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<SearchCriteriaFeatureApi> searchCriteriaApiProvider,
      Provider<CoreAppPreferencesApi> preferencesApiProvider,
      Provider<DataStore<NewMembersWidgetStatus>> dataStoreProvider,
      Provider<ApplicationCoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Providers are read left to right, Context first and dispatchers last; an exception from any
    // get() stops the rest from being read and skips the module call. Null values from the
    // providers are not checked here and reach the module as they are.
    return provideChecked(module, contextProvider.get(), networkApiProvider.get(), appEventsApiProvider.get(), searchCriteriaApiProvider.get(), preferencesApiProvider.get(), dataStoreProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static NewMembersWidgetDependencies provideChecked(NewMembersWidgetModule module,
      Context context, CoreNetworkApi networkApi, AppEventsFeatureApi appEventsApi,
      SearchCriteriaFeatureApi searchCriteriaApi, CoreAppPreferencesApi preferencesApi,
      DataStore<NewMembersWidgetStatus> dataStore, ApplicationCoroutineScope scope,
      DispatchersProvider dispatchers) {
    // The module method receives the arguments in the same order; only its return value is
    // checked, and a null there throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.provideFavoriteMembersWidgetDependencies(context, networkApi, appEventsApi, searchCriteriaApi, preferencesApi, dataStore, scope, dispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
