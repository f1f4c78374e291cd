/*
 * Builds InAppUpdateRepositoryImpl instances from seven Provider references held by the factory. A
 * caller gets the factory through create or the constructor. Each get() then hands the stored
 * providers to provideInstance, which pulls one value from every provider and passes them in order
 * to the repository constructor. Nothing is cached here, so every get() yields a new repository
 * and calls get() on each provider again. If one shared instance is needed, it has to come from a
 * wrapper around this factory, such as DoubleCheck.
 */
package belrevia.feature.inapp_update.impl.data;

import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.inapp_update.api.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppUpdateRepositoryImpl_Factory implements Factory<InAppUpdateRepositoryImpl> {
  // The seven provider fields are assigned once in the constructor and read only through get().
  // None is null-checked, so a null provider shows up as a NullPointerException on the first get()
  // rather than at construction.
  private Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private Provider<Context> contextProvider;

  private Provider<ActivityManagerDataSource> activityManagerDataSourceProvider;

  private Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;

  private Provider<Router> routerProvider;

  private Provider<DispatchersProvider> dispatchersProvider;

  private Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public InAppUpdateRepositoryImpl_Factory(
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.contextProvider = contextProvider;
    this.activityManagerDataSourceProvider = activityManagerDataSourceProvider;
    this.persistentAppPreferencesDataSourceProvider = persistentAppPreferencesDataSourceProvider;
    this.routerProvider = routerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  // Static equivalent of the constructor that takes the same seven providers in the same order. It
  // returns a new factory on each call and invokes none of the providers.
  public static InAppUpdateRepositoryImpl_Factory create(
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new InAppUpdateRepositoryImpl_Factory(globalNewsDataSourceProvider, contextProvider, activityManagerDataSourceProvider, persistentAppPreferencesDataSourceProvider, routerProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }

  // Calls get() on each provider exactly once, from the news source through to the coroutine
  // scope, and passes the results to the repository constructor in that same order. If any
  // provider throws, no repository is created.
  public static InAppUpdateRepositoryImpl provideInstance(
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new InAppUpdateRepositoryImpl(globalNewsDataSourceProvider.get(), contextProvider.get(), activityManagerDataSourceProvider.get(), persistentAppPreferencesDataSourceProvider.get(), routerProvider.get(), dispatchersProvider.get(), applicationCoroutineScopeProvider.get());
  }

  @Override
  public InAppUpdateRepositoryImpl get() {
    // Delegates to provideInstance with the stored providers, so two calls give two distinct
    // repositories built from fresh provider values.
    return provideInstance(globalNewsDataSourceProvider, contextProvider, activityManagerDataSourceProvider, persistentAppPreferencesDataSourceProvider, routerProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }
}
