/*
 * Supplies the Context returned by AndroidModule.provideContext, going through provideContext and
 * provideChecked, where a null Context makes checkNotNull throw a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideContextFactory(AndroidModule module) {
    this.module = module;
  }

  public static AndroidModule_ProvideContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }

  /**
   * Static route that needs only a module instance, not a factory object.
   */
  public static Context provideContext(AndroidModule instance) {
    return provideChecked(instance);
  }

  public static Context provideChecked(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
