/*
 * Dagger factory for SchedulersProvider that needs no other bindings. get() calls
 * AndroidModule.provideSchedulersProvider on the stored module and throws a NullPointerException
 * if it returns null. Nothing is cached, so each get() calls the module method again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final AndroidModule module;

  public AndroidModule_ProvideSchedulersProviderFactory(AndroidModule module) {
    this.module = module;
  }

  public static AndroidModule_ProvideSchedulersProviderFactory create(AndroidModule module) {
    return new AndroidModule_ProvideSchedulersProviderFactory(module);
  }

  /**
   * Takes no providers because the module method has no parameters.
   */
  public static SchedulersProvider provideFromProvider(AndroidModule module) {
    return provideChecked(module);
  }

  public static SchedulersProvider provideChecked(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulersProvider get() {
    return provideFromProvider(module);
  }
}
