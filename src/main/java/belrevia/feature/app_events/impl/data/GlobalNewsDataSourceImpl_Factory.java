/*
 * Dagger factory for GlobalNewsDataSourceImpl: get() and newInstance() build a fresh no-argument
 * instance on each call, while create() always returns the one shared factory object.
 */
package belrevia.feature.app_events.impl.data;

import dagger.internal.Factory;

public final class GlobalNewsDataSourceImpl_Factory implements Factory<GlobalNewsDataSourceImpl> {
  private static final GlobalNewsDataSourceImpl_Factory INSTANCE = new GlobalNewsDataSourceImpl_Factory();

  public static GlobalNewsDataSourceImpl_Factory create() {
    return INSTANCE;
  }

  public static GlobalNewsDataSourceImpl newInstance() {
    return new GlobalNewsDataSourceImpl();
  }

  @Override
  public GlobalNewsDataSourceImpl get() {
    return newInstance();
  }
}
