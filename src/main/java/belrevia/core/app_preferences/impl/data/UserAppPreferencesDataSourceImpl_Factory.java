/*
 * Dagger factory for UserAppPreferencesDataSourceImpl; create stores the Context provider and each
 * get pulls a Context from it and constructs through newInstance, so repeated get calls return
 * distinct objects, while newInstance alone builds one from a Context already in hand.
 */
package belrevia.core.app_preferences.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAppPreferencesDataSourceImpl_Factory implements Factory<UserAppPreferencesDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public UserAppPreferencesDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAppPreferencesDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static UserAppPreferencesDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new UserAppPreferencesDataSourceImpl_Factory(contextProvider);
  }

  public static UserAppPreferencesDataSourceImpl newInstance(Context context) {
    return new UserAppPreferencesDataSourceImpl(context);
  }
}
