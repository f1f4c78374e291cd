/*
 * Supplies PermissionsDataStore by passing a Context from its provider to the module's
 * providePermissionsDataStore. The constructor and create only store the module and provider, and
 * get() delegates to the static proxy, which looks the Context up on each call and rejects a null
 * result.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.bratevan.net.data.permissions.PermissionsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePermissionsDataStoreFactory implements Factory<PermissionsDataStore> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidePermissionsDataStoreFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsDataStore get() {
    return proxyProvidePermissionsDataStore(module, contextProvider);
  }

  public static AndroidModule_ProvidePermissionsDataStoreFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePermissionsDataStoreFactory(module, contextProvider);
  }

  public static PermissionsDataStore proxyProvidePermissionsDataStore(AndroidModule instance,
      Provider<Context> contextProvider) {
    // checkNotNull hands back the data store unchanged when it is non-null; otherwise it throws
    // NullPointerException carrying this message, so consumers never receive null.
    return Preconditions.checkNotNull(instance.providePermissionsDataStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PermissionsDataStore providePermissionsDataStore(AndroidModule instance,
      Context context) {
    // Used when the Context is already at hand; no provider is consulted.
    return Preconditions.checkNotNull(instance.providePermissionsDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
