/*
 * Dagger factory for ActivityManagerDataSourceImpl: create wraps five providers, and get reads
 * each one in the constructor's parameter order and passes the values straight to the constructor;
 * the factory holds nothing else.
 */
package belrevia.feature.activity_manager.impl.data;

import android.app.Activity;
import android.content.Context;

import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new data source from the values the providers give at that time.
 */
public final class ActivityManagerDataSourceImpl_Factory implements Factory<ActivityManagerDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * Same type as the main activity provider, so swapping the two in create or the constructor
   * still compiles; only position tells them apart, with main fourth and quarantine fifth.
   */
  private final Provider<Class<? extends Activity>> mainActivityClassProvider;

  private final Provider<Class<? extends Activity>> quarantineActivityClassProvider;

  public ActivityManagerDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<Class<? extends Activity>> mainActivityClassProvider,
      Provider<Class<? extends Activity>> quarantineActivityClassProvider) {
    this.contextProvider = contextProvider;
    this.activityLifecycleProcessingProvider = activityLifecycleProcessingProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.mainActivityClassProvider = mainActivityClassProvider;
    this.quarantineActivityClassProvider = quarantineActivityClassProvider;
  }

  @Override
  public ActivityManagerDataSourceImpl get() {
    // Java evaluates these reads left to right, so a provider that throws stops the build before
    // the later providers are read and before the constructor runs.
    return new ActivityManagerDataSourceImpl(contextProvider.get(), activityLifecycleProcessingProvider.get(), globalNewsDataSourceProvider.get(), mainActivityClassProvider.get(), quarantineActivityClassProvider.get());
  }

  /**
   * Only wraps the providers; nothing is read until get.
   */
  public static ActivityManagerDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<Class<? extends Activity>> mainActivityClassProvider,
      Provider<Class<? extends Activity>> quarantineActivityClassProvider) {
    return new ActivityManagerDataSourceImpl_Factory(contextProvider, activityLifecycleProcessingProvider, globalNewsDataSourceProvider, mainActivityClassProvider, quarantineActivityClassProvider);
  }
}
