/*
 * Supplies a UnitsStringDataSource by resolving a ContextHolder and passing it to the module's
 * provider method. Each get() runs provideInstance(), then the proxy method, which fails on null.
 * No result is kept between calls.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.units.UnitsStringDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUnitsStringDataSourceFactory implements Factory<UnitsStringDataSource> {
  private AppModule module;

  /**
   * Holder supplier; get() is called on it once per request, inside provideInstance().
   */
  private Provider<ContextHolder> contextHolderProvider;

  public AppModule_ProvideUnitsStringDataSourceFactory(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static AppModule_ProvideUnitsStringDataSourceFactory create(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new AppModule_ProvideUnitsStringDataSourceFactory(module, contextHolderProvider);
  }

  @Override
  public UnitsStringDataSource get() {
    return provideInstance(module, contextHolderProvider);
  }

  public static UnitsStringDataSource provideInstance(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    // The holder is obtained before the module is called, so an exception there skips the module
    // entirely.
    return proxyProvideUnitsStringDataSource(module, contextHolderProvider.get());
  }

  public static UnitsStringDataSource proxyProvideUnitsStringDataSource(AppModule instance,
      ContextHolder holder) {
    // A null data source from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideUnitsStringDataSource(holder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
