/*
 * Yields a CoreInterceptor by calling AppModule.provideCoreInterceptor through provideDelegate and
 * provideChecked, which throw a NullPointerException if the module returns null. get() uses the
 * instance's module field and stores no result.
 */
package com.bratevan.net.di.application;

import belrevia.core.network.impl.retrofit.CoreInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCoreInterceptorFactory implements Factory<CoreInterceptor> {
  private AppModule module;

  public static CoreInterceptor provideDelegate(AppModule module) {
    return provideChecked(module);
  }

  public static CoreInterceptor provideChecked(AppModule module) {
    return Preconditions.checkNotNull(module.provideCoreInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreInterceptor get() {
    return provideDelegate(module);
  }
}
