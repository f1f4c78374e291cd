/*
 * Yields a CrashlyticsLog by calling AppModule.provideCrashlyticsLog through provideDelegate and
 * provideChecked, which turn a null result into a NullPointerException. get() runs this chain with
 * the instance's module field each time.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.crashlytics.CrashlyticsLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCrashlyticsLogFactory implements Factory<CrashlyticsLog> {
  private AppModule module;

  public static CrashlyticsLog provideDelegate(AppModule module) {
    return provideChecked(module);
  }

  public static CrashlyticsLog provideChecked(AppModule module) {
    return Preconditions.checkNotNull(module.provideCrashlyticsLog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CrashlyticsLog get() {
    return provideDelegate(module);
  }
}
