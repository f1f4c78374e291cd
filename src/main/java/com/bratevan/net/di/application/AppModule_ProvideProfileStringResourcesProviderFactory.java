/*
 * Produces a ProfileStringResourcesProvider by resolving a ContextHolder from its provider and
 * handing it to the module. Each get() call repeats both steps and stores nothing. The proxy
 * method fails fast if the module gives back null.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProfileStringResourcesProviderFactory implements Factory<ProfileStringResourcesProvider> {
  private AppModule module;

  /**
   * Resolved only inside provideInstance(), never in the constructor, so the holder is looked up
   * at each request rather than once at wiring time.
   */
  private Provider<ContextHolder> contextHolderProvider;

  public AppModule_ProvideProfileStringResourcesProviderFactory(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static AppModule_ProvideProfileStringResourcesProviderFactory create(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new AppModule_ProvideProfileStringResourcesProviderFactory(module, contextHolderProvider);
  }

  @Override
  public ProfileStringResourcesProvider get() {
    return provideInstance(module, contextHolderProvider);
  }

  public static ProfileStringResourcesProvider provideInstance(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    // The holder is fetched first, and any failure there stops the call before the module runs.
    return proxyProvideProfileStringResourcesProvider(module, contextHolderProvider.get());
  }

  public static ProfileStringResourcesProvider proxyProvideProfileStringResourcesProvider(
      AppModule instance, ContextHolder holder) {
    // A null result turns into a NullPointerException with the message below instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideProfileStringResourcesProvider(holder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
