/*
 * Dagger factory for ActivityLifecycleProcessing, built from four providers. The constructor and
 * create only store them, and nothing is fetched until get, which asks every provider once per
 * call and passes the results in constructor order: context, main activity class, preferences
 * source, news source. Whether the app ends up with a single tracker depends on how the binding
 * scopes this factory.
 */
package belrevia.feature.activity_manager.api.domain;

import android.app.Activity;
import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new ActivityLifecycleProcessing, which registers itself with the application.
 */
public final class ActivityLifecycleProcessing_Factory implements Factory<ActivityLifecycleProcessing> {
  private final Provider<Context> contextProvider;

  private final Provider<Class<? extends Activity>> mainActivityClassProvider;

  private final Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  public ActivityLifecycleProcessing_Factory(Provider<Context> contextProvider,
      Provider<Class<? extends Activity>> mainActivityClassProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.mainActivityClassProvider = mainActivityClassProvider;
    this.persistentAppPreferencesDataSourceProvider = persistentAppPreferencesDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  @Override
  public ActivityLifecycleProcessing get() {
    // Reads the providers at call time, so values they change between calls reach each new
    // instance.
    return new ActivityLifecycleProcessing(contextProvider.get(), mainActivityClassProvider.get(), persistentAppPreferencesDataSourceProvider.get(), globalNewsDataSourceProvider.get());
  }

  /**
   * Static twin of the constructor: it stores the four providers and builds nothing yet.
   */
  public static ActivityLifecycleProcessing_Factory create(Provider<Context> contextProvider,
      Provider<Class<? extends Activity>> mainActivityClassProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new ActivityLifecycleProcessing_Factory(contextProvider, mainActivityClassProvider, persistentAppPreferencesDataSourceProvider, globalNewsDataSourceProvider);
  }
}
