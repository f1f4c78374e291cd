/*
 * Converts a RewardLikeDependencies object into a BaseDependencies by passing it to
 * RewardLikeModule.provideRewardLikeBaseDependencies. get resolves the single provider, then the
 * proxy method calls the module and rejects null. Each get repeats the lookup and the module call,
 * as nothing is cached.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di.RewardLikeDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardLikeModule_ProvideRewardLikeDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final RewardLikeModule module;

  /**
   * Source of the reward-like dependencies; resolved on every get and never during construction.
   */
  private final Provider<RewardLikeDependencies> rewardLikeDependenciesProvider;

  public RewardLikeModule_ProvideRewardLikeDependenciesIntoMapFactory(RewardLikeModule module,
      Provider<RewardLikeDependencies> rewardLikeDependenciesProvider) {
    this.module = module;
    this.rewardLikeDependenciesProvider = rewardLikeDependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(module, rewardLikeDependenciesProvider);
  }

  public static RewardLikeModule_ProvideRewardLikeDependenciesIntoMapFactory create(
      RewardLikeModule module,
      Provider<RewardLikeDependencies> rewardLikeDependenciesProvider) {
    return new RewardLikeModule_ProvideRewardLikeDependenciesIntoMapFactory(module, rewardLikeDependenciesProvider);
  }

  public static BaseDependencies provideInstance(RewardLikeModule module,
      Provider<RewardLikeDependencies> rewardLikeDependenciesProvider) {
    // The provider is resolved before the module is touched, so a failure there skips the module
    // call.
    return proxyProvideRewardLikeDependenciesIntoMap(module, rewardLikeDependenciesProvider.get());
  }

  public static BaseDependencies proxyProvideRewardLikeDependenciesIntoMap(
      RewardLikeModule instance, RewardLikeDependencies dependencies) {
    // The module's provideRewardLikeBaseDependencies decides which BaseDependencies object is
    // returned. A null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRewardLikeBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
