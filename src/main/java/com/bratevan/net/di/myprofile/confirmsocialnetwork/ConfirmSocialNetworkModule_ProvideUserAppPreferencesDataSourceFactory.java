/*
 * Supplies a UserAppPreferencesDataSource through
 * ConfirmSocialNetworkModule.provideUserAppPreferencesDataSource. That method takes no parameters,
 * so the factory holds only the module and no providers. get(), provideFromProviders and
 * provideNonNull all end in that one module call plus a null check.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory implements Factory<UserAppPreferencesDataSource> {
  private final ConfirmSocialNetworkModule module;

  public ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory(
      ConfirmSocialNetworkModule module) {
    this.module = module;
  }

  public static ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory create(
      ConfirmSocialNetworkModule module) {
    return new ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory(module);
  }

  public static UserAppPreferencesDataSource provideFromProviders(
      ConfirmSocialNetworkModule module) {
    return provideNonNull(module);
  }

  public static UserAppPreferencesDataSource provideNonNull(ConfirmSocialNetworkModule module) {
    // The module call runs first, so any failure in its chain of application lookups surfaces
    // before this check. Only a null final result reaches checkNotNull.
    return Preconditions.checkNotNull(module.provideUserAppPreferencesDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserAppPreferencesDataSource get() {
    return provideFromProviders(module);
  }
}
