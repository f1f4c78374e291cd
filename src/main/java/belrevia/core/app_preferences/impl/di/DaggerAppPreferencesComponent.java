/*
 * Assembles the app-preferences object graph from a caller-supplied AppPreferencesDependencies and
 * hands out cached data sources. The nested Builder must receive the dependencies before build(),
 * which passes itself to the private constructor. initialize then wires context and build-config
 * adapters into the three generated factories and wraps each factory in DoubleCheck, so each
 * accessor returns one instance per component. The adapters call into the dependencies on every
 * get() rather than at build time.
 */
package belrevia.core.app_preferences.impl.di;

import android.content.Context;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_preferences.impl.data.PersistentAppPreferencesDataSourceImpl_Factory;
import belrevia.core.app_preferences.impl.data.SystemAppPreferencesDataSourceImpl_Factory;
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl_Factory;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppPreferencesComponent extends AppPreferencesComponent {
  private SystemAppPreferencesDataSourceImpl_Factory systemDataSourceProvider;

  private Provider scopedSystemDataSourceProvider;

  private BuildConfigDataSourceProvider buildConfigDataSourceProvider;

  private PersistentAppPreferencesDataSourceImpl_Factory persistentDataSourceProvider;

  private Provider scopedPersistentDataSourceProvider;

  private UserAppPreferencesDataSourceImpl_Factory userDataSourceProvider;

  private Provider scopedUserDataSourceProvider;

  private ContextProvider contextProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapters are created before the factories because each create() call receives the field's
   * value at that moment; reordering these lines would hand the factories null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.dependencies);
    this.systemDataSourceProvider = SystemAppPreferencesDataSourceImpl_Factory.create(contextProvider);
    // DoubleCheck keeps the first get() result, so the data source is constructed once per
    // component and later requests reuse it.
    this.scopedSystemDataSourceProvider = DoubleCheck.provider(systemDataSourceProvider);
    this.buildConfigDataSourceProvider = new BuildConfigDataSourceProvider(builder.dependencies);
    // The persistent data source is the only one here that needs build-config data as well as the
    // context.
    this.persistentDataSourceProvider = PersistentAppPreferencesDataSourceImpl_Factory.create(contextProvider, buildConfigDataSourceProvider);
    this.scopedPersistentDataSourceProvider = DoubleCheck.provider(persistentDataSourceProvider);
    this.userDataSourceProvider = UserAppPreferencesDataSourceImpl_Factory.create(contextProvider);
    this.scopedUserDataSourceProvider = DoubleCheck.provider(userDataSourceProvider);
  }

  @Override
  public UserAppPreferencesDataSource userAppPreferencesDataSource() {
    // The scoped field is a raw Provider, so the result is cast back to the interface; the first
    // call triggers construction.
    return (UserAppPreferencesDataSource) scopedUserDataSourceProvider.get();
  }

  @Override
  public PersistentAppPreferencesDataSource persistentAppPreferencesDataSource() {
    return (PersistentAppPreferencesDataSource) scopedPersistentDataSourceProvider.get();
  }

  private DaggerAppPreferencesComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AppPreferencesDependencies dependencies;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if appPreferencesDependencies was never called.
     */
    public AppPreferencesComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, AppPreferencesDependencies.class);
      return new DaggerAppPreferencesComponent(this);
    }

    public Builder appPreferencesDependencies(AppPreferencesDependencies dependencies) {
      // Null is rejected at once, so build() fails only when this was never called; a second call
      // replaces the earlier value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static class BuildConfigDataSourceProvider implements Provider<BuildConfigDataSource> {
    private final AppPreferencesDependencies dependencies;

    BuildConfigDataSourceProvider(AppPreferencesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BuildConfigDataSource get() {
      // A null from the dependencies throws NullPointerException with this message instead of
      // reaching the data source.
      return Preconditions.checkNotNull(dependencies.getBuildConfigDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppPreferencesDependencies dependencies;

    ContextProvider(AppPreferencesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
