/*
 * Supplies Android Resources by handing a ContextHolder to the module's provideResources. get()
 * goes through the static proxy, which resolves the holder on every call, asks the module for
 * Resources and rejects null, so this class never keeps a Resources instance.
 */
package com.bratevan.net.di.appscope.module;

import android.content.res.Resources;

import com.bratevan.net.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  private final Provider<ContextHolder> holderProvider;

  public AndroidModule_ProvideResourcesFactory(AndroidModule module,
      Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public Resources get() {
    return proxyProvideResources(module, holderProvider);
  }

  public static AndroidModule_ProvideResourcesFactory create(AndroidModule module,
      Provider<ContextHolder> holderProvider) {
    return new AndroidModule_ProvideResourcesFactory(module, holderProvider);
  }

  public static Resources proxyProvideResources(AndroidModule instance,
      Provider<ContextHolder> holderProvider) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.provideResources(holderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Resources provideResources(AndroidModule instance, ContextHolder holder) {
    // Takes a holder the caller has already resolved.
    return Preconditions.checkNotNull(instance.provideResources(holder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
