/*
 * Builds a UserRepository from two dependencies, a UserCommand and a PopupDataStore, each pulled
 * from its own provider on every get(). provideInstance() resolves both, then the proxy method
 * calls the module and rejects null. Nothing is cached.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.repositories.user.UserRepository;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.feature.popups.api.domain.PopupDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private AppModule module;

  private Provider<UserCommand> userCommandProvider;

  /**
   * Second dependency; it is resolved after the command on each request.
   */
  private Provider<PopupDataStore> storeProvider;

  public AppModule_ProvideUserRepositoryFactory(AppModule module,
      Provider<UserCommand> userCommandProvider, Provider<PopupDataStore> storeProvider) {
    this.module = module;
    this.userCommandProvider = userCommandProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, userCommandProvider, storeProvider);
  }

  public static UserRepository provideInstance(AppModule module,
      Provider<UserCommand> userCommandProvider, Provider<PopupDataStore> storeProvider) {
    // Java evaluates arguments left to right, so the command is obtained before the store. If the
    // command provider throws, the store provider is never called.
    return proxyProvideUserRepository(module, userCommandProvider.get(), storeProvider.get());
  }

  public static UserRepository proxyProvideUserRepository(AppModule instance, UserCommand command,
      PopupDataStore store) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserRepository(command, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
