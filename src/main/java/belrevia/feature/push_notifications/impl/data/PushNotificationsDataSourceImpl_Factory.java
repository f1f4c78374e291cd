/*
 * Dagger factory holding only a context provider and caching nothing itself; create and the
 * constructor build equal factories.
 */
package belrevia.feature.push_notifications.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PushNotificationsDataSourceImpl on each get, with the context read at that time.
 */
public final class PushNotificationsDataSourceImpl_Factory implements Factory<PushNotificationsDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public PushNotificationsDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationsDataSourceImpl get() {
    return new PushNotificationsDataSourceImpl(contextProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only forwards the provider.
   */
  public static PushNotificationsDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationsDataSourceImpl_Factory(contextProvider);
  }
}
