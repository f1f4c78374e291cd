/*
 * Builds the ApplicationCoroutineScope from a DispatchersProvider through
 * AndroidModule.provideApplicationCoroutineScope. get() forwards to provideFromProvider, which
 * resolves the dispatchers and passes them to provideChecked. That method calls the module and
 * throws a NullPointerException if it returns null. The scope produced here is the type the
 * advertising and agreed-languages factories request.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideApplicationCoroutineScopeFactory implements Factory<ApplicationCoroutineScope> {
  private final AndroidModule module;

  /**
   * Asked for a value on every get(), and this factory itself keeps no scope between calls.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  public AndroidModule_ProvideApplicationCoroutineScopeFactory(AndroidModule module,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static AndroidModule_ProvideApplicationCoroutineScopeFactory create(AndroidModule module,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AndroidModule_ProvideApplicationCoroutineScopeFactory(module, dispatchersProvider);
  }

  public static ApplicationCoroutineScope provideFromProvider(AndroidModule instance,
      Provider<DispatchersProvider> dispatchersProvider) {
    return provideChecked(instance, dispatchersProvider.get());
  }

  public static ApplicationCoroutineScope provideChecked(AndroidModule instance,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideApplicationCoroutineScope(dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApplicationCoroutineScope get() {
    return provideFromProvider(module, dispatchersProvider);
  }
}
