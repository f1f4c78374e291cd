/*
 * Supplies RewardLikeDependencies by resolving four collaborators from providers and handing them
 * to RewardLikeModule.provideRewardLikeDependencies. The constructor or create stores the module
 * and providers. get calls the static provideInstance, which resolves the providers and calls
 * proxyProvideRewardLikeDependencies. That method invokes the module and rejects a null result.
 * The factory caches nothing, so each get repeats every provider lookup and the module call.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di.RewardLikeDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardLikeModule_ProvideRewardLikeDependenciesFactory implements Factory<RewardLikeDependencies> {
  /**
   * Module whose method builds the dependencies; kept for the factory's lifetime and called on
   * each get.
   */
  private final RewardLikeModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * Supplier of the in-app billing API; like the other providers it is resolved only inside get.
   */
  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  /**
   * A javax Provider whose value is a DispatchersProvider, hence the doubled word.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * No checks on the arguments; nulls are discovered only when get dereferences them.
   */
  public RewardLikeModule_ProvideRewardLikeDependenciesFactory(RewardLikeModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Two get calls mean two module calls; reuse of one object, if any, depends on the module
   * method.
   */
  @Override
  public RewardLikeDependencies get() {
    return provideInstance(module, myProfileFeatureApiProvider, appEventsFeatureApiProvider, inAppBillingFeatureApiProvider, dispatchersProviderProvider);
  }

  public static RewardLikeModule_ProvideRewardLikeDependenciesFactory create(
      RewardLikeModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new RewardLikeModule_ProvideRewardLikeDependenciesFactory(module, myProfileFeatureApiProvider, appEventsFeatureApiProvider, inAppBillingFeatureApiProvider, dispatchersProviderProvider);
  }

  public static RewardLikeDependencies provideInstance(RewardLikeModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Arguments are evaluated left to right: my profile, app events, in-app billing, dispatchers.
    // A throwing provider prevents the later ones and the module from running.
    return proxyProvideRewardLikeDependencies(module, myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), dispatchersProviderProvider.get());
  }

  public static RewardLikeDependencies proxyProvideRewardLikeDependencies(
      RewardLikeModule instance, MyProfileFeatureApi myProfileFeatureApi,
      AppEventsFeatureApi appEventsFeatureApi, InAppBillingFeatureApi inAppBillingFeatureApi,
      DispatchersProvider dispatchersProvider) {
    // A null from the module leads to a NullPointerException with this message via Dagger's
    // Preconditions; a non-null result is returned unchanged.
    return Preconditions.checkNotNull(instance.provideRewardLikeDependencies(myProfileFeatureApi, appEventsFeatureApi, inAppBillingFeatureApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
