/*
 * Returns the BuildConfigDataSource from AndroidModule.provideBuildConfigDataSource, routing
 * through provideDataSource and provideChecked so that a null result becomes a
 * NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideBuildConfigDataSourceFactory implements Factory<BuildConfigDataSource> {
  private AndroidModule module;

  public AndroidModule_ProvideBuildConfigDataSourceFactory(AndroidModule module) {
    this.module = module;
  }

  public static BuildConfigDataSource provideDataSource(AndroidModule instance) {
    return provideChecked(instance);
  }

  public static BuildConfigDataSource provideChecked(AndroidModule instance) {
    // The module method takes no arguments, so the module instance is the only input.
    return Preconditions.checkNotNull(instance.provideBuildConfigDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BuildConfigDataSource get() {
    return provideDataSource(module);
  }
}
