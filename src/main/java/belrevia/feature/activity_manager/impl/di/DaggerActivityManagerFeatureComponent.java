/*
 * Assembles an ActivityManagerDataSource from five values supplied by an
 * ActivityManagerFeatureDependencies object. The Builder takes that object, and build rejects a
 * missing one before the constructor runs initialize. initialize wraps each dependency getter in a
 * small Provider that re-reads and null-checks it on every get. It chains those providers into the
 * lifecycle-processing factory and then the data source factory, and wraps the latter in
 * DoubleCheck. getActivityManagerDataSource therefore creates the data source on its first call
 * and returns that same instance on later calls to this component.
 */
package belrevia.feature.activity_manager.impl.di;

import android.app.Activity;
import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing_Factory;
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;
import belrevia.feature.activity_manager.impl.data.ActivityManagerDataSourceImpl_Factory;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityManagerFeatureComponent extends ActivityManagerFeatureComponent {
  private Provider<Context> contextProvider;

  private Provider<Class<? extends Activity>> mainActivityClassProvider;

  private Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;

  private Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * Held as the concrete factory type so it can be passed straight into the data source factory;
   * it is not wrapped in DoubleCheck, so nothing in this component caches what it produces.
   */
  private ActivityLifecycleProcessing_Factory activityLifecycleProcessingProvider;

  /**
   * Same type as mainActivityClassProvider; the two are told apart only by their position among
   * the create arguments, so swapping them still compiles but hands each consumer the other class.
   */
  private Provider<Class<? extends Activity>> quarantineActivityClassProvider;

  private ActivityManagerDataSourceImpl_Factory activityManagerDataSourceImplProvider;

  /**
   * DoubleCheck wrapper over activityManagerDataSourceImplProvider, and the only provider the
   * component's public method reads from.
   */
  private Provider<? extends ActivityManagerDataSource> bindActivityManagerDataSourceProvider;

  private DaggerActivityManagerFeatureComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every provider passed into a create call must already be assigned, or the
   * factory captures null. The four dependency providers come first, then the lifecycle factory
   * that consumes them, then the quarantine provider and the data source factory that consumes all
   * of these. For example, creating the data source factory before the lifecycle factory would
   * give it a null lifecycle provider.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.dependencies);
    this.mainActivityClassProvider =
        new MainActivityClassProvider(builder.dependencies);
    this.persistentAppPreferencesDataSourceProvider =
        new PersistentAppPreferencesDataSourceProvider(builder.dependencies);
    this.globalNewsDataSourceProvider =
        new GlobalNewsDataSourceProvider(builder.dependencies);
    this.activityLifecycleProcessingProvider = ActivityLifecycleProcessing_Factory.create(contextProvider, mainActivityClassProvider, persistentAppPreferencesDataSourceProvider, globalNewsDataSourceProvider);
    this.quarantineActivityClassProvider =
        new QuarantineActivityClassProvider(builder.dependencies);
    this.activityManagerDataSourceImplProvider = ActivityManagerDataSourceImpl_Factory.create(contextProvider, activityLifecycleProcessingProvider, globalNewsDataSourceProvider, mainActivityClassProvider, quarantineActivityClassProvider);
    // DoubleCheck caches the first result, so the data source is built lazily on the first get and
    // then shared for the life of this component instance.
    this.bindActivityManagerDataSourceProvider = DoubleCheck.provider(activityManagerDataSourceImplProvider);
  }

  @Override
  public ActivityManagerDataSource getActivityManagerDataSource() {
    return bindActivityManagerDataSourceProvider.get();
  }

  public static final class Builder {
    private ActivityManagerFeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null at once, so a null argument fails here rather than later in build.
     */
    public Builder setDependencies(ActivityManagerFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws if setDependencies was never called; the dependencies object is the only input this
     * builder requires, as there is no module to supply.
     */
    public ActivityManagerFeatureComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, ActivityManagerFeatureDependencies.class);
      return new DaggerActivityManagerFeatureComponent(this);
    }
  }

  /**
   * Each of these providers keeps the dependencies object and calls its getter on every get
   * without caching; a null result throws a NullPointerException with the message below instead of
   * reaching the factories.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final ActivityManagerFeatureDependencies activityManagerFeatureDependencies;

    ContextProvider(ActivityManagerFeatureDependencies activityManagerFeatureDependencies) {
      this.activityManagerFeatureDependencies = activityManagerFeatureDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(activityManagerFeatureDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class MainActivityClassProvider implements Provider<Class<? extends Activity>> {
    private final ActivityManagerFeatureDependencies activityManagerFeatureDependencies;

    MainActivityClassProvider(
        ActivityManagerFeatureDependencies activityManagerFeatureDependencies) {
      this.activityManagerFeatureDependencies = activityManagerFeatureDependencies;
    }

    @Override
    public Class<? extends Activity> get() {
      return (Class<? extends Activity>) Preconditions.checkNotNull(activityManagerFeatureDependencies.getMainActivityClass(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class PersistentAppPreferencesDataSourceProvider implements Provider<PersistentAppPreferencesDataSource> {
    private final ActivityManagerFeatureDependencies activityManagerFeatureDependencies;

    PersistentAppPreferencesDataSourceProvider(
        ActivityManagerFeatureDependencies activityManagerFeatureDependencies) {
      this.activityManagerFeatureDependencies = activityManagerFeatureDependencies;
    }

    @Override
    public PersistentAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(activityManagerFeatureDependencies.getPersistentAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final ActivityManagerFeatureDependencies activityManagerFeatureDependencies;

    GlobalNewsDataSourceProvider(
        ActivityManagerFeatureDependencies activityManagerFeatureDependencies) {
      this.activityManagerFeatureDependencies = activityManagerFeatureDependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(activityManagerFeatureDependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getQuarantineActivityClass on each call; like the main activity provider it yields a
   * Class object, not an activity instance.
   */
  private static final class QuarantineActivityClassProvider implements Provider<Class<? extends Activity>> {
    private final ActivityManagerFeatureDependencies activityManagerFeatureDependencies;

    QuarantineActivityClassProvider(
        ActivityManagerFeatureDependencies activityManagerFeatureDependencies) {
      this.activityManagerFeatureDependencies = activityManagerFeatureDependencies;
    }

    @Override
    public Class<? extends Activity> get() {
      return (Class<? extends Activity>) Preconditions.checkNotNull(activityManagerFeatureDependencies.getQuarantineActivityClass(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
