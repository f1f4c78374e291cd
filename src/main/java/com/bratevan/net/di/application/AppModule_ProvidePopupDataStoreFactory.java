/*
 * Supplies a PopupDataStore by resolving the BrateVanApplication and passing it to
 * AppModule.providePopupDataStore. A call to get() goes to provideInjected, which asks the
 * application provider, then to provideChecked, which calls the module and turns a null result
 * into a NullPointerException. No result is kept between calls.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.BrateVanApplication;

import belrevia.feature.popups.api.domain.PopupDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePopupDataStoreFactory implements Factory<PopupDataStore> {
  private final AppModule module;
  private final Provider<BrateVanApplication> applicationProvider;

  public AppModule_ProvidePopupDataStoreFactory(AppModule module,
      Provider<BrateVanApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvidePopupDataStoreFactory create(AppModule module,
      Provider<BrateVanApplication> applicationProvider) {
    return new AppModule_ProvidePopupDataStoreFactory(module, applicationProvider);
  }

  public static PopupDataStore provideInjected(AppModule module,
      Provider<BrateVanApplication> applicationProvider) {
    // The application is resolved before the module runs. An exception from its provider means the
    // module is not called.
    return provideChecked(module, applicationProvider.get());
  }

  public static PopupDataStore provideChecked(AppModule module,
      BrateVanApplication application) {
    return Preconditions.checkNotNull(module.providePopupDataStore(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupDataStore get() {
    // Each call repeats the resolution and the module call. Two calls share a store only if the
    // module returns the same object.
    return provideInjected(module, applicationProvider);
  }
}
