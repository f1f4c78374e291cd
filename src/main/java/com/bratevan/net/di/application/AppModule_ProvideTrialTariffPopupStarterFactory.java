/*
 * Returns a PopupStarter from the module on each get(). The result is not cached, and a null
 * result raises an exception.
 */
package com.bratevan.net.di.application;

import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTrialTariffPopupStarterFactory implements Factory<PopupStarter> {
  private final AppModule module;

  public AppModule_ProvideTrialTariffPopupStarterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PopupStarter get() {
    return provideInstance(module);
  }

  public static PopupStarter provideInstance(AppModule module) {
    return proxyProvideTrialTariffPopupStarter(module);
  }

  public static AppModule_ProvideTrialTariffPopupStarterFactory create(AppModule module) {
    return new AppModule_ProvideTrialTariffPopupStarterFactory(module);
  }

  /**
   * Calls the module's providePopupStarter(); a null result throws a NullPointerException with
   * this message.
   */
  public static PopupStarter proxyProvideTrialTariffPopupStarter(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePopupStarter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
