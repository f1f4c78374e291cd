/*
 * Supplies CrashlyticsLogImpl to Dagger through one shared factory instance. Each get() or
 * newInstance() call builds a new logger with no dependencies.
 */
package com.bratevan.net.data.common;

import dagger.internal.Factory;

public final class CrashlyticsLogImpl_Factory implements Factory<CrashlyticsLogImpl> {
  /**
   * A single shared instance is enough because the factory keeps no state.
   */
  private static final CrashlyticsLogImpl_Factory INSTANCE = new CrashlyticsLogImpl_Factory();

  @Override
  public CrashlyticsLogImpl get() {
    return newInstance();
  }

  public static CrashlyticsLogImpl_Factory create() {
    return INSTANCE;
  }

  public static CrashlyticsLogImpl newInstance() {
    return new CrashlyticsLogImpl();
  }
}
