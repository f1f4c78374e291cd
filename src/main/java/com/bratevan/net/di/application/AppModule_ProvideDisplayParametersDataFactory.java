/*
 * Supplies a DisplayParametersDataSource by resolving an Android Context and passing it to
 * AppModule.provideDisplayParametersDataSource. A call to get() goes to provideInjected, which
 * asks the context provider, then to provideChecked, which rejects a null result. It uses the
 * instance's module and contextProvider fields.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.data.common.DisplayParametersDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDisplayParametersDataFactory implements Factory<DisplayParametersDataSource> {
  private AppModule module;
  private Provider<Context> contextProvider;

  public static DisplayParametersDataSource provideInjected(AppModule module,
      Provider<Context> contextProvider) {
    // The context is taken from the provider before the module runs. If the provider throws, the
    // module is not called.
    return provideChecked(module, contextProvider.get());
  }

  public static DisplayParametersDataSource provideChecked(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.provideDisplayParametersDataSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DisplayParametersDataSource get() {
    return provideInjected(module, contextProvider);
  }
}
