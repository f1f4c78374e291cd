/*
 * Yields a BuildConfigDataSource by calling AppModule.provideBuildConfigDataSource through
 * provideDelegate and provideChecked. A null result becomes a NullPointerException, and get() runs
 * this chain with the instance's module field each time it is called.
 */
package com.bratevan.net.di.application;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBuildConfigDataSourceFactory implements Factory<BuildConfigDataSource> {
  private AppModule module;

  public static BuildConfigDataSource provideDelegate(AppModule module) {
    return provideChecked(module);
  }

  public static BuildConfigDataSource provideChecked(AppModule module) {
    return Preconditions.checkNotNull(module.provideBuildConfigDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BuildConfigDataSource get() {
    return provideDelegate(module);
  }
}
