/*
 * Supplies a MyProfileDataSource from AppModule.provideMyProfileDataSource, which takes no
 * arguments. A call to get() goes through provideDelegate to provideChecked, which turns a null
 * result into a NullPointerException. Each get() calls the module again, since this class keeps no
 * result.
 */
package com.bratevan.net.di.application;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMyProfileDataSourceFactory implements Factory<MyProfileDataSource> {
  private final AppModule module;

  public AppModule_ProvideMyProfileDataSourceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideMyProfileDataSourceFactory create(AppModule module) {
    return new AppModule_ProvideMyProfileDataSourceFactory(module);
  }

  public static MyProfileDataSource provideDelegate(AppModule module) {
    return provideChecked(module);
  }

  public static MyProfileDataSource provideChecked(AppModule module) {
    // The check passes the module's value through unchanged when it is non-null and throws with
    // this message otherwise.
    return Preconditions.checkNotNull(module.provideMyProfileDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyProfileDataSource get() {
    return provideDelegate(module);
  }
}
