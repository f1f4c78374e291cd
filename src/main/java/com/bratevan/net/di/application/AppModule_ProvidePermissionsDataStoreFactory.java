/*
 * Supplies a PermissionsDataStore by resolving an Android Context and passing it to
 * AppModule.providePermissionsDataStore. A call to get() goes to provideInjected, then to
 * provideChecked, which rejects a null result from the module. The constructor and create both
 * store the module and provider, and each get() resolves the context again and calls the module
 * again.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.data.permissions.PermissionsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionsDataStoreFactory implements Factory<PermissionsDataStore> {
  private AppModule module;
  private Provider<Context> contextProvider;

  public AppModule_ProvidePermissionsDataStoreFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePermissionsDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePermissionsDataStoreFactory(module, contextProvider);
  }

  public static PermissionsDataStore provideInjected(AppModule module,
      Provider<Context> contextProvider) {
    // The context provider is called first. If it throws, the module is not reached.
    return provideChecked(module, contextProvider.get());
  }

  public static PermissionsDataStore provideChecked(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.providePermissionsDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionsDataStore get() {
    return provideInjected(module, contextProvider);
  }
}
