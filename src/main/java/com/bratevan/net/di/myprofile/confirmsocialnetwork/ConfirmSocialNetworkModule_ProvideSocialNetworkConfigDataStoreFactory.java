/*
 * Supplies a SocialNetworkConfigDataStore by passing a UserCommand from its provider to
 * ConfirmSocialNetworkModule.provideSocialNetworkConfigDataStore. That method wraps the command in
 * a new SocialNetworksConfigDataStoreImpl. get() resolves the command through provideFromProviders
 * and then calls provideNonNull, which also throws if the module returns null.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory implements Factory<SocialNetworkConfigDataStore> {
  private final ConfirmSocialNetworkModule module;

  /**
   * The command is fetched on each get(). Every store built by this factory therefore receives
   * whatever the provider returns at that moment.
   */
  private final Provider<UserCommand> commandProvider;

  public ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory(
      ConfirmSocialNetworkModule module, Provider<UserCommand> commandProvider) {
    this.module = module;
    this.commandProvider = commandProvider;
  }

  public static ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory create(
      ConfirmSocialNetworkModule module, Provider<UserCommand> commandProvider) {
    return new ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory(module, commandProvider);
  }

  public static SocialNetworkConfigDataStore provideFromProviders(
      ConfirmSocialNetworkModule module, Provider<UserCommand> commandProvider) {
    return provideNonNull(module, commandProvider.get());
  }

  public static SocialNetworkConfigDataStore provideNonNull(ConfirmSocialNetworkModule module,
      UserCommand command) {
    // No instance is reused here: each call creates a new store around the command.
    return Preconditions.checkNotNull(module.provideSocialNetworkConfigDataStore(command), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialNetworkConfigDataStore get() {
    return provideFromProviders(module, commandProvider);
  }
}
