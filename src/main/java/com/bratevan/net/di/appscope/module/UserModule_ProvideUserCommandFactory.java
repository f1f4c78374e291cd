/*
 * Supplies a UserCommand through UserModule.provideUserCommand, which takes no arguments, so this
 * factory holds only the module. Each get() calls the module method again and throws a
 * NullPointerException if it returns null.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserCommandFactory implements Factory<UserCommand> {
  private final UserModule module;

  public UserModule_ProvideUserCommandFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideUserCommandFactory create(UserModule module) {
    return new UserModule_ProvideUserCommandFactory(module);
  }

  @Override
  public UserCommand get() {
    return provideInstance(module);
  }

  public static UserCommand provideInstance(UserModule module) {
    return proxyProvideUserCommand(module);
  }

  /**
   * A static entry point that skips the factory object. Callers holding a UserModule can obtain
   * the command directly, with the same null check.
   */
  public static UserCommand proxyProvideUserCommand(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideUserCommand(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
