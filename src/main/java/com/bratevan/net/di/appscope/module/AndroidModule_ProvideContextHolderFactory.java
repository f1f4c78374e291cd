/*
 * Supplies the ContextHolder returned by AndroidModule.provideContextHolder through
 * provideContextHolder and provideChecked, throwing a NullPointerException when the module returns
 * null. No holder is stored in this class, so each get() calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideContextHolderFactory implements Factory<ContextHolder> {
  private final AndroidModule module;

  public AndroidModule_ProvideContextHolderFactory(AndroidModule module) {
    this.module = module;
  }

  public static AndroidModule_ProvideContextHolderFactory create(AndroidModule module) {
    return new AndroidModule_ProvideContextHolderFactory(module);
  }

  public static ContextHolder provideContextHolder(AndroidModule instance) {
    return provideChecked(instance);
  }

  public static ContextHolder provideChecked(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideContextHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContextHolder get() {
    return provideContextHolder(module);
  }
}
