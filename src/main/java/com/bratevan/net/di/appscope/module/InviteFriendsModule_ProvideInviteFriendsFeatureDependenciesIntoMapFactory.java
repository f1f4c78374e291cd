/*
 * Exposes an InviteFriendsDependencies as a BaseDependencies for the class-keyed map declared in
 * InviteFriendsModule. get() takes the dependencies from the held provider and passes them through
 * provideInviteFriendsFeatureDependenciesIntoMap, which returns its argument unchanged. The map
 * therefore receives the very object the dependencies provider supplies. A null result is rejected
 * before it can be stored.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final InviteFriendsModule module;

  private final Provider<InviteFriendsDependencies> dependenciesProvider;

  public InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory(InviteFriendsModule module, Provider<InviteFriendsDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory create(InviteFriendsModule module, Provider<InviteFriendsDependencies> dependenciesProvider) {
    return new InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(InviteFriendsModule module, Provider<InviteFriendsDependencies> dependenciesProvider) {
    // The dependencies provider is queried once per call, before the module method runs.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(InviteFriendsModule instance, InviteFriendsDependencies dependencies) {
    // checkNotNull throws a NullPointerException with the message on a null result. Since the
    // module method returns its argument unchanged, this happens only if the provider yields null.
    return Preconditions.checkNotNull(instance.provideInviteFriendsFeatureDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
