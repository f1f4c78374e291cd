/*
 * Supplies an AppSettingsDataSource from AppModule.provideAppSettingsDataSource, which takes no
 * arguments. A call to get() goes through provideDelegate to provideChecked, which turns a null
 * result into a NullPointerException. The module method runs again on each get(), because nothing
 * is stored.
 */
package com.bratevan.net.di.application;

import belrevia.feature.app_settings.api.domain.AppSettingsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppSettingsDataSourceFactory implements Factory<AppSettingsDataSource> {
  private final AppModule module;

  public AppModule_ProvideAppSettingsDataSourceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideAppSettingsDataSourceFactory create(AppModule module) {
    return new AppModule_ProvideAppSettingsDataSourceFactory(module);
  }

  public static AppSettingsDataSource provideDelegate(AppModule module) {
    return provideChecked(module);
  }

  public static AppSettingsDataSource provideChecked(AppModule module) {
    // The message names the rule that a null result breaks. A caller receives a non-null data
    // source or this exception.
    return Preconditions.checkNotNull(module.provideAppSettingsDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSettingsDataSource get() {
    return provideDelegate(module);
  }
}
