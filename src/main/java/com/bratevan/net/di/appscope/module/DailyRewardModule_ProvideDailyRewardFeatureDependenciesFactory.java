/*
 * Dagger factory for DailyRewardDependencies that holds one provider per parameter of
 * DailyRewardModule.provideDailyRewardFeatureDependencies. get() passes the stored providers to
 * provideFromProvider, which resolves them in parameter order. provideChecked then calls the
 * module with the values and rejects a null return. Since that module method constructs a new
 * DailyRewardDependenciesImpl and this factory keeps nothing, each get() produces a separate
 * object.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory implements Factory<DailyRewardDependencies> {
  private final DailyRewardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Supplies the Router, which is the last module argument and so the final provider resolved in
   * each get().
   */
  private final Provider<Router> routerProvider;

  /**
   * Stores the module and the six providers without calling any of them.
   */
  public DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory(DailyRewardModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.routerProvider = routerProvider;
  }

  public static DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory create(DailyRewardModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    return new DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }

  public static DailyRewardDependencies provideFromProvider(DailyRewardModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    // Arguments are evaluated left to right: context, profile API, billing API, events API,
    // dispatchers, router. If the billing provider throws, the events, dispatchers and router
    // providers are never called and the module method is not reached.
    return provideChecked(module, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProviderProvider.get(), routerProvider.get());
  }

  public static DailyRewardDependencies provideChecked(DailyRewardModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi, InAppBillingFeatureApi inAppBillingFeatureApi, AppEventsFeatureApi appEventsFeatureApi, DispatchersProvider dispatchersProvider, Router router) {
    // Only the result is null-checked; each argument goes to the module method exactly as its
    // provider returned it, and a null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDailyRewardFeatureDependencies(context, myProfileFeatureApi, inAppBillingFeatureApi, appEventsFeatureApi, dispatchersProvider, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DailyRewardDependencies get() {
    // Uses the providers fixed at construction, so every call goes through the same six providers.
    return provideFromProvider(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }
}
