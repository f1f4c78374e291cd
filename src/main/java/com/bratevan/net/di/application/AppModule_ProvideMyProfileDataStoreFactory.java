/*
 * Supplies a MyProfileDataStore by resolving a UserCommand and passing it to
 * AppModule.provideMyProfileDataStore. A call to get() goes to provideInjected, which asks the
 * command provider, then to provideChecked, which calls the module and rejects a null result. Each
 * get() resolves the command again and calls the module again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.myprofile.searchcriteria.myprofile.MyProfileDataStore;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMyProfileDataStoreFactory implements Factory<MyProfileDataStore> {
  private final AppModule module;
  private final Provider<UserCommand> userCommandProvider;

  public AppModule_ProvideMyProfileDataStoreFactory(AppModule module,
      Provider<UserCommand> userCommandProvider) {
    this.module = module;
    this.userCommandProvider = userCommandProvider;
  }

  public static AppModule_ProvideMyProfileDataStoreFactory create(AppModule module,
      Provider<UserCommand> userCommandProvider) {
    return new AppModule_ProvideMyProfileDataStoreFactory(module, userCommandProvider);
  }

  public static MyProfileDataStore provideInjected(AppModule module,
      Provider<UserCommand> userCommandProvider) {
    // The UserCommand is resolved before the module runs. An exception from the provider stops the
    // call before any store is built.
    return provideChecked(module, userCommandProvider.get());
  }

  public static MyProfileDataStore provideChecked(AppModule module, UserCommand userCommand) {
    // A null store from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMyProfileDataStore(userCommand), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyProfileDataStore get() {
    return provideInjected(module, userCommandProvider);
  }
}
