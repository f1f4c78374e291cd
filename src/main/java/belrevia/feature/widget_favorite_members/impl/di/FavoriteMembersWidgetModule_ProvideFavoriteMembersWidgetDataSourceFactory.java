/*
 * Supplies the favourite members widget data source to a Dagger graph. The constructor only keeps
 * the module and seven providers. Each get() asks every provider for its value, in the order of
 * provideDataSource's parameters, and passes them to the module's provideDataSource. The static
 * create and provideDataSource let a component build the factory, or call the module without a
 * factory instance. Both routes end in the same null check on the module's result.
 */
package belrevia.feature.widget_favorite_members.impl.di;

import android.content.Context;
import androidx.datastore.core.DataStore;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.favoritememberswidget.FavoriteMembersWidgetApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus;
import belrevia.feature.widget_favorite_members.impl.domain.FavoriteMembersWidgetDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetDataSourceFactory implements Factory<FavoriteMembersWidgetDataSource> {
  /**
   * The module instance whose provideDataSource builds the result; it is called again on every
   * get().
   */
  private final FavoriteMembersWidgetModule module;

  private final Provider<FavoriteMembersWidgetApiService> favoriteMembersWidgetApiServiceProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  private final Provider<DataStore<FavoritesWidgetStatus>> widgetDataStoreProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Only assigns fields and asks no provider for anything. Building the API service, the
   * preferences, the store and the rest waits until get() runs.
   */
  public FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetDataSourceFactory(
      FavoriteMembersWidgetModule module,
      Provider<FavoriteMembersWidgetApiService> favoriteMembersWidgetApiServiceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<DataStore<FavoritesWidgetStatus>> widgetDataStoreProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Context> appContextProvider) {
    this.module = module;
    this.favoriteMembersWidgetApiServiceProvider = favoriteMembersWidgetApiServiceProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
    this.widgetDataStoreProvider = widgetDataStoreProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FavoriteMembersWidgetDataSource get() {
    // Nothing is cached here. Two get() calls ask each provider twice and call the module twice,
    // so whether the data source is shared depends on the providers and on what wraps this
    // factory.
    return provideDataSource(module, favoriteMembersWidgetApiServiceProvider.get(), userAppPreferencesDataSourceProvider.get(), widgetDataStoreProvider.get(), globalNewsDataSourceProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProvider.get(), appContextProvider.get());
  }

  public static FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetDataSourceFactory create(
      FavoriteMembersWidgetModule module,
      Provider<FavoriteMembersWidgetApiService> favoriteMembersWidgetApiServiceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<DataStore<FavoritesWidgetStatus>> widgetDataStoreProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Context> appContextProvider) {
    // A static route to the constructor, with the same arguments in the same order.
    return new FavoriteMembersWidgetModule_ProvideFavoriteMembersWidgetDataSourceFactory(module, favoriteMembersWidgetApiServiceProvider, userAppPreferencesDataSourceProvider, widgetDataStoreProvider, globalNewsDataSourceProvider, applicationCoroutineScopeProvider, dispatchersProvider, appContextProvider);
  }

  public static FavoriteMembersWidgetDataSource provideDataSource(
      FavoriteMembersWidgetModule instance,
      FavoriteMembersWidgetApiService favoriteMembersWidgetApiService,
      UserAppPreferencesDataSource userAppPreferencesDataSource, DataStore<FavoritesWidgetStatus> widgetDataStore,
      GlobalNewsDataSource globalNewsDataSource,
      ApplicationCoroutineScope applicationCoroutineScope, DispatchersProvider dispatchers,
      Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null data source stops here instead of reaching the widget. The arguments must stay in the
    // order of the module method's parameters.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource(favoriteMembersWidgetApiService, userAppPreferencesDataSource, widgetDataStore, globalNewsDataSource, applicationCoroutineScope, dispatchers, appContext));
  }
}
