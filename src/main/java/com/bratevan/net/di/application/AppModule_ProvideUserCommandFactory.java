/*
 * Creates a UserCommand from an Android Context through the module. Each get() resolves the
 * context from its provider and then calls the proxy method, which rejects null. The factory holds
 * no result.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserCommandFactory implements Factory<UserCommand> {
  private final AppModule module;

  /**
   * Context supplier, not a Context, so nothing is resolved until a UserCommand is requested.
   */
  private final Provider<Context> context2Provider;

  public AppModule_ProvideUserCommandFactory(AppModule module, Provider<Context> context2Provider) {
    this.module = module;
    this.context2Provider = context2Provider;
  }

  @Override
  public UserCommand get() {
    return provideInstance(module, context2Provider);
  }

  public static UserCommand provideInstance(AppModule module,
      Provider<Context> context2Provider) {
    // Fetches the context first; an exception from its provider propagates before the module runs.
    return proxyProvideUserCommand(module, context2Provider.get());
  }

  public static AppModule_ProvideUserCommandFactory create(AppModule module,
      Provider<Context> context2Provider) {
    return new AppModule_ProvideUserCommandFactory(module, context2Provider);
  }

  public static UserCommand proxyProvideUserCommand(AppModule instance, Context context) {
    // A null command from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserCommand(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
