/*
 * Dagger factory behind the application Context binding. get, provideFromProvider and
 * provideChecked form one chain that ends in AppModule.provideApplicationContext. checkNotNull
 * turns a null from that method into a NullPointerException carrying the shown message.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  public static Context provideFromProvider(AppModule module) {
    return provideChecked(module);
  }

  public static Context provideChecked(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(module);
  }
}
