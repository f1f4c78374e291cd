/*
 * Supplies an AboutAppStringResourcesProvider by resolving a ContextHolder and a UserCommand and
 * passing both to AppModule.provideAboutAppStringResourcesProvider. A call to get() goes to
 * provideInjected, then to provideChecked, which rejects a null result from the module. Nothing is
 * cached, so each get() asks both providers and the module again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAboutAppStringResourcesProviderFactory implements Factory<AboutAppStringResourcesProvider> {
  private final AppModule module;
  private final Provider<ContextHolder> contextHolderProvider;
  private final Provider<UserCommand> userCommandProvider;

  public AppModule_ProvideAboutAppStringResourcesProviderFactory(AppModule module,
      Provider<ContextHolder> contextHolderProvider,
      Provider<UserCommand> userCommandProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.userCommandProvider = userCommandProvider;
  }

  public static AppModule_ProvideAboutAppStringResourcesProviderFactory create(AppModule module,
      Provider<ContextHolder> contextHolderProvider,
      Provider<UserCommand> userCommandProvider) {
    return new AppModule_ProvideAboutAppStringResourcesProviderFactory(module, contextHolderProvider, userCommandProvider);
  }

  public static AboutAppStringResourcesProvider provideInjected(AppModule module,
      Provider<ContextHolder> contextHolderProvider,
      Provider<UserCommand> userCommandProvider) {
    // The ContextHolder provider is asked before the UserCommand provider. If it throws, the
    // second provider and the module are not called.
    return provideChecked(module, contextHolderProvider.get(), userCommandProvider.get());
  }

  public static AboutAppStringResourcesProvider provideChecked(AppModule module,
      ContextHolder contextHolder, UserCommand userCommand) {
    // A null from the module becomes a NullPointerException with this message, so a caller never
    // receives null.
    return Preconditions.checkNotNull(module.provideAboutAppStringResourcesProvider(contextHolder, userCommand), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls provideInjected with the stored fields. The module and both providers are taken as they
   * were given to the constructor or to create.
   */
  @Override
  public AboutAppStringResourcesProvider get() {
    return provideInjected(module, contextHolderProvider, userCommandProvider);
  }
}
