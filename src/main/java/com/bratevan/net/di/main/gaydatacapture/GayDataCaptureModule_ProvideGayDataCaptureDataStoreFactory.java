/*
 * Dagger factory that builds a GayDataCaptureDataStore through a GayDataCaptureModule from a
 * ContextHolder and a UserCommand. get resolves both providers at call time and hands the values
 * to createDataStore. Every call asks the module again, because no result is cached here.
 */
package com.bratevan.net.di.main.gaydatacapture;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.gaydatacapture.GayDataCaptureDataStore;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GayDataCaptureModule_ProvideGayDataCaptureDataStoreFactory implements Factory<GayDataCaptureDataStore> {
  private final GayDataCaptureModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<UserCommand> userCommandProvider;

  public GayDataCaptureModule_ProvideGayDataCaptureDataStoreFactory(
      GayDataCaptureModule module, Provider<ContextHolder> contextHolderProvider,
      Provider<UserCommand> userCommandProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.userCommandProvider = userCommandProvider;
  }

  @Override
  public GayDataCaptureDataStore get() {
    return provideDataStore(module, contextHolderProvider, userCommandProvider);
  }

  public static GayDataCaptureModule_ProvideGayDataCaptureDataStoreFactory create(GayDataCaptureModule module,
      Provider<ContextHolder> contextHolderProvider, Provider<UserCommand> userCommandProvider) {
    return new GayDataCaptureModule_ProvideGayDataCaptureDataStoreFactory(module, contextHolderProvider, userCommandProvider);
  }

  /**
   * The context holder is resolved before the user command, and both are taken from their
   * providers on each call.
   */
  public static GayDataCaptureDataStore provideDataStore(GayDataCaptureModule instance,
      Provider<ContextHolder> contextHolderProvider, Provider<UserCommand> userCommandProvider) {
    return provideNonNullDataStore(instance, contextHolderProvider.get(), userCommandProvider.get());
  }

  /**
   * Entry point for callers that already hold the two values. A null store from the module throws
   * NullPointerException with the given message.
   */
  public static GayDataCaptureDataStore provideNonNullDataStore(GayDataCaptureModule instance,
      ContextHolder contextHolder, UserCommand userCommand) {
    return Preconditions.checkNotNull(instance.createDataStore(contextHolder, userCommand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
