/*
 * Creates a UnitsStringDataSource through ChatModule.createUnitsStringDataSource, using the
 * ContextHolder from its provider. Like the string-resources factory beside it, it resolves the
 * holder on every get(). It rejects a null module result with a NullPointerException.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.units.UnitsStringDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideUnitsStringDataSourceFactory implements Factory<UnitsStringDataSource> {
  private final ChatModule module;

  /**
   * The factory's sole input. Its value is fetched on each get(), so every data source is built
   * with the holder the provider returns at that call.
   */
  private final Provider<ContextHolder> contextHolderProvider;

  public ChatModule_ProvideUnitsStringDataSourceFactory(ChatModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public UnitsStringDataSource get() {
    return provideInstance(module, contextHolderProvider);
  }

  public static ChatModule_ProvideUnitsStringDataSourceFactory create(ChatModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new ChatModule_ProvideUnitsStringDataSourceFactory(module, contextHolderProvider);
  }

  public static UnitsStringDataSource provideInstance(ChatModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return proxyProvideUnitsStringDataSource(module, contextHolderProvider.get());
  }

  public static UnitsStringDataSource proxyProvideUnitsStringDataSource(ChatModule instance,
      ContextHolder contextHolder) {
    // Preconditions.checkNotNull returns the module's value unchanged when it is non-null, so the
    // injected data source is the exact object the module created.
    return Preconditions.checkNotNull(instance.createUnitsStringDataSource(contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
