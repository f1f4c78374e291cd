/*
 * Supplies ProfileStringResourcesProvider from a ContextHolder by calling the module's
 * provideProfileStringResourcesProvider. It takes a ContextHolder rather than a bare Context, and
 * the holder is fetched from its provider on each get(). The static proxy does the lookup and the
 * null check, and the static provide method applies the same check to a holder the caller already
 * has. No result is cached in this class.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideProfileStringResourcesProviderFactory implements Factory<ProfileStringResourcesProvider> {
  private final AndroidModule module;

  private final Provider<ContextHolder> holderProvider;

  public AndroidModule_ProvideProfileStringResourcesProviderFactory(AndroidModule module,
      Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  public static AndroidModule_ProvideProfileStringResourcesProviderFactory create(
      AndroidModule module, Provider<ContextHolder> holderProvider) {
    return new AndroidModule_ProvideProfileStringResourcesProviderFactory(module, holderProvider);
  }

  @Override
  public ProfileStringResourcesProvider get() {
    return proxyProvideProfileStringResourcesProvider(module, holderProvider);
  }

  public static ProfileStringResourcesProvider proxyProvideProfileStringResourcesProvider(
      AndroidModule instance, Provider<ContextHolder> holderProvider) {
    // Throws NullPointerException with this message if the module returns null, so the non-null
    // contract holds for every consumer.
    return Preconditions.checkNotNull(instance.provideProfileStringResourcesProvider(holderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileStringResourcesProvider provideProfileStringResourcesProvider(
      AndroidModule instance, ContextHolder holder) {
    return Preconditions.checkNotNull(instance.provideProfileStringResourcesProvider(holder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
