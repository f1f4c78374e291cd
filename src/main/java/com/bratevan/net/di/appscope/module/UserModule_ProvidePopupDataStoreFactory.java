/*
 * Supplies a PopupDataStore built by the module from the application object, and the static proxy
 * turns a null result into NullPointerException. get() and provideInstance resolve
 * applicationProvider at call time and share the proxy, so the module call and the check happen in
 * one place.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.BrateVanApplication;

import belrevia.feature.popups.api.domain.PopupDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains PopupDataStore from the module, passing in the BrateVanApplication supplied by
 * applicationProvider.
 */
public final class UserModule_ProvidePopupDataStoreFactory implements Factory<PopupDataStore> {
  private final UserModule module;

  /**
   * Looked up on every get(); the factory keeps neither the application nor the store.
   */
  private final Provider<BrateVanApplication> applicationProvider;

  public UserModule_ProvidePopupDataStoreFactory(UserModule module,
      Provider<BrateVanApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static UserModule_ProvidePopupDataStoreFactory create(UserModule module,
      Provider<BrateVanApplication> applicationProvider) {
    return new UserModule_ProvidePopupDataStoreFactory(module, applicationProvider);
  }

  public static PopupDataStore provideInstance(UserModule module,
      Provider<BrateVanApplication> applicationProvider) {
    return proxyProvidePopupDataStore(module, applicationProvider.get());
  }

  /**
   * Usable with an already resolved application when no provider is at hand.
   */
  public static PopupDataStore proxyProvidePopupDataStore(UserModule instance,
      BrateVanApplication application) {
    return Preconditions.checkNotNull(instance.providePopupDataStore(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupDataStore get() {
    return proxyProvidePopupDataStore(module, applicationProvider.get());
  }
}
