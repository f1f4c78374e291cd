/*
 * Adapts one module provider method to Dagger's Factory interface. Both get() and the static
 * provideInstance() end in the proxy method, which calls the module each time and rejects a null
 * result.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.BrateVanApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the BrateVanApplication provided by the module; each get() asks the module again and
 * nothing is stored here.
 */
public final class AppModule_ProvideBrateVanApplicationFactory implements Factory<BrateVanApplication> {
  private final AppModule module;

  public AppModule_ProvideBrateVanApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BrateVanApplication get() {
    return provideInstance(module);
  }

  public static BrateVanApplication provideInstance(AppModule module) {
    return proxyProvideBrateVanApplication(module);
  }

  /**
   * Builds the same object as the public constructor, so generated components can wire this
   * binding through one static entry point.
   */
  public static AppModule_ProvideBrateVanApplicationFactory create(AppModule module) {
    return new AppModule_ProvideBrateVanApplicationFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, so callers of get() never receive null.
   */
  public static BrateVanApplication proxyProvideBrateVanApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideBrateVanApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
