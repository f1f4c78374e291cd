/*
 * Hands out the BrateVanApplication that AndroidModule.provideBrateVanApplication returns, going
 * through provideApplication and provideChecked, and throws a NullPointerException if the module
 * returns null.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.BrateVanApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideAppFactory implements Factory<BrateVanApplication> {
  /**
   * The only input; no providers are needed because the module method takes no arguments.
   */
  private AndroidModule module;

  public AndroidModule_ProvideAppFactory(AndroidModule module) {
    this.module = module;
  }

  public static BrateVanApplication provideApplication(AndroidModule instance) {
    return provideChecked(instance);
  }

  public static BrateVanApplication provideChecked(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideBrateVanApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrateVanApplication get() {
    return provideApplication(module);
  }
}
