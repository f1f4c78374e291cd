/*
 * Supplies NetworkHostDataStore by resolving a Context and passing it to the module's
 * provideNetworkHostDataStore. get() goes through the static proxy with the stored provider, and
 * the result is null-checked but not cached, so each call reaches the module again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNetworkHostDataStoreFactory implements Factory<NetworkHostDataStore> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideNetworkHostDataStoreFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHostDataStore get() {
    return proxyProvideNetworkHostDataStore(module, contextProvider);
  }

  public static AndroidModule_ProvideNetworkHostDataStoreFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideNetworkHostDataStoreFactory(module, contextProvider);
  }

  public static NetworkHostDataStore proxyProvideNetworkHostDataStore(AndroidModule instance,
      Provider<Context> contextProvider) {
    // The Context is fetched from its provider at the moment of the call, and a null data store
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkHostDataStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkHostDataStore provideNetworkHostDataStore(AndroidModule instance,
      Context context) {
    // Variant for a caller that already has the Context in hand.
    return Preconditions.checkNotNull(instance.provideNetworkHostDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
