/*
 * Dagger factory for SystemAppPreferencesDataSourceImpl, which needs only a Context: create wraps
 * the context provider, and every get reads it and hands the value to newInstance, so each call of
 * get builds a new instance.
 */
package belrevia.core.app_preferences.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemAppPreferencesDataSourceImpl_Factory implements Factory<SystemAppPreferencesDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public SystemAppPreferencesDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemAppPreferencesDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SystemAppPreferencesDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new SystemAppPreferencesDataSourceImpl_Factory(contextProvider);
  }

  public static SystemAppPreferencesDataSourceImpl newInstance(Context context) {
    return new SystemAppPreferencesDataSourceImpl(context);
  }
}
