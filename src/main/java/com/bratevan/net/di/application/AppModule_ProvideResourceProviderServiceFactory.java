/*
 * Returns the module's ResourceProviderService on each get(), with no dependencies to resolve and
 * no stored result. The proxy method rejects null.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.repositories.resourceprovider.ResourceProviderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResourceProviderServiceFactory implements Factory<ResourceProviderService> {
  /**
   * The only state; every request is forwarded to this module.
   */
  private AppModule module;

  public AppModule_ProvideResourceProviderServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ResourceProviderService get() {
    return provideInstance(module);
  }

  public static ResourceProviderService provideInstance(AppModule module) {
    return proxyProvideResourceProviderService(module);
  }

  public static AppModule_ProvideResourceProviderServiceFactory create(AppModule module) {
    return new AppModule_ProvideResourceProviderServiceFactory(module);
  }

  public static ResourceProviderService proxyProvideResourceProviderService(AppModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideResourceProviderService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
