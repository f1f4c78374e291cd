/*
 * Supplies an AdvertisingMapper from AppModule.provideAdvertisingMapper, which takes no arguments.
 * A call to get() passes through provideDelegate to provideChecked, which rejects a null mapper.
 * The module is called again on each get().
 */
package com.bratevan.net.di.application;

import com.bratevan.net.models.mappers.advertising.AdvertisingMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAdvertisingMapperFactory implements Factory<AdvertisingMapper> {
  private final AppModule module;

  public AppModule_ProvideAdvertisingMapperFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideAdvertisingMapperFactory create(AppModule module) {
    return new AppModule_ProvideAdvertisingMapperFactory(module);
  }

  public static AdvertisingMapper provideDelegate(AppModule module) {
    return provideChecked(module);
  }

  public static AdvertisingMapper provideChecked(AppModule module) {
    // A null mapper from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAdvertisingMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdvertisingMapper get() {
    return provideDelegate(module);
  }
}
