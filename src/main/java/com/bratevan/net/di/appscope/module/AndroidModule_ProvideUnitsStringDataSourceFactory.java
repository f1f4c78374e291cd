/*
 * Supplies UnitsStringDataSource by passing a ContextHolder to the module's
 * provideUnitsStringDataSource. create and the constructor only store the module and the holder
 * provider. get() hands them to the static proxy, which resolves the holder on every call and
 * null-checks what the module returns, so no instance is kept between calls.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.units.UnitsStringDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUnitsStringDataSourceFactory implements Factory<UnitsStringDataSource> {
  private AndroidModule module;

  private Provider<ContextHolder> holderProvider;

  public AndroidModule_ProvideUnitsStringDataSourceFactory(AndroidModule module,
      Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  public static AndroidModule_ProvideUnitsStringDataSourceFactory create(AndroidModule module,
      Provider<ContextHolder> holderProvider) {
    return new AndroidModule_ProvideUnitsStringDataSourceFactory(module, holderProvider);
  }

  @Override
  public UnitsStringDataSource get() {
    return proxyProvideUnitsStringDataSource(module, holderProvider);
  }

  public static UnitsStringDataSource proxyProvideUnitsStringDataSource(AndroidModule instance,
      Provider<ContextHolder> holderProvider) {
    // A null data source from the module throws NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(instance.provideUnitsStringDataSource(holderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnitsStringDataSource provideUnitsStringDataSource(AndroidModule instance,
      ContextHolder holder) {
    // Takes a holder that is already resolved.
    return Preconditions.checkNotNull(instance.provideUnitsStringDataSource(holder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
