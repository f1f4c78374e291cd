/*
 * Dagger factory that builds a PersistentAppPreferencesDataSourceImpl from a Context and a
 * BuildConfigDataSource. create wraps the two providers, and each get asks both providers for a
 * value and passes them to newInstance, so nothing is cached in this class and every get
 * constructs a new object.
 */
package belrevia.core.app_preferences.impl.data;

import android.content.Context;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentAppPreferencesDataSourceImpl_Factory implements Factory<PersistentAppPreferencesDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildConfigDataSource> buildConfigDataSourceProvider;

  public PersistentAppPreferencesDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigDataSourceProvider = buildConfigDataSourceProvider;
  }

  @Override
  public PersistentAppPreferencesDataSourceImpl get() {
    return newInstance(contextProvider.get(), buildConfigDataSourceProvider.get());
  }

  public static PersistentAppPreferencesDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider) {
    return new PersistentAppPreferencesDataSourceImpl_Factory(contextProvider, buildConfigDataSourceProvider);
  }

  /**
   * Static and provider-free, so a caller that already holds both values builds the instance
   * without a factory object.
   */
  public static PersistentAppPreferencesDataSourceImpl newInstance(Context context,
      BuildConfigDataSource buildConfigDataSource) {
    return new PersistentAppPreferencesDataSourceImpl(context, buildConfigDataSource);
  }
}
