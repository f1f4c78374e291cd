/*
 * Wraps InviteFriendsModule.provideStringResourceProvider as a Dagger Factory and feeds it the
 * ContextHolder taken from the injected provider. Each get() resolves the holder once, calls the
 * module and throws NullPointerException if the result is null. Nothing is memoised here.
 */
package com.bratevan.net.di.invitefriends;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.invitefriends.InviteFriendsStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvideStringResourceProviderFactory implements Factory<InviteFriendsStringResourceProvider> {
  private final InviteFriendsModule module;

  /**
   * The only dependency besides the module. It is queried afresh on every get(), so a scoped
   * ContextHolder binding keeps all string providers on the same holder.
   */
  private final Provider<ContextHolder> contextHolderProvider;

  public InviteFriendsModule_ProvideStringResourceProviderFactory(InviteFriendsModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public InviteFriendsStringResourceProvider get() {
    return provideInstance(module, contextHolderProvider);
  }

  public static InviteFriendsModule_ProvideStringResourceProviderFactory create(
      InviteFriendsModule module, Provider<ContextHolder> contextHolderProvider) {
    return new InviteFriendsModule_ProvideStringResourceProviderFactory(module, contextHolderProvider);
  }

  public static InviteFriendsStringResourceProvider provideInstance(InviteFriendsModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return proxyProvideStringResourceProvider(module, contextHolderProvider.get());
  }

  public static InviteFriendsStringResourceProvider proxyProvideStringResourceProvider(
      InviteFriendsModule instance, ContextHolder contextHolder) {
    // The message reports a broken binding at the point of injection.
    return Preconditions.checkNotNull(instance.provideStringResourceProvider(contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
