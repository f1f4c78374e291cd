/*
 * Obtains a DisplayParametersDataSource from an Android Context by calling
 * provideDisplayParametersDataSource on the stored DisplayModule. get goes through
 * provideInstance, which asks the context provider once, to proxyProvideDataSource, which makes
 * the module call and rejects a null result.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.bratevan.net.data.common.DisplayParametersDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisplayModule_ProvideDisplayParametersDataSourceFactory implements Factory<DisplayParametersDataSource> {
  private final DisplayModule module;

  private final Provider<Context> contextProvider;

  public DisplayModule_ProvideDisplayParametersDataSourceFactory(DisplayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayParametersDataSource get() {
    return provideInstance(module, contextProvider);
  }

  public static DisplayModule_ProvideDisplayParametersDataSourceFactory create(DisplayModule module,
      Provider<Context> contextProvider) {
    return new DisplayModule_ProvideDisplayParametersDataSourceFactory(module, contextProvider);
  }

  public static DisplayParametersDataSource provideInstance(DisplayModule module,
      Provider<Context> contextProvider) {
    // There is one context provider call per get; nothing is kept, so each get returns whatever
    // the module builds from that context.
    return proxyProvideDataSource(module, contextProvider.get());
  }

  public static DisplayParametersDataSource proxyProvideDataSource(DisplayModule instance,
      Context context) {
    // A null Context is passed on unchecked; only a null return throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideDisplayParametersDataSource(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
