/*
 * Creates WheelFortuneDependencies through
 * WheelFortuneModule.provideWheelFortuneFeatureDependencies from seven injected values: a Context,
 * the profile, billing, network and app-events APIs, a Router and a DispatchersProvider. The
 * factory stores the module and seven providers. get reads each provider once, in constructor
 * order, and forwards the values to the module. It throws NullPointerException if the module
 * returns null. Nothing is cached between calls.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory implements Factory<WheelFortuneDependencies> {
  private final WheelFortuneModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  /**
   * Feeds the module's coreNetworkApi parameter; the field and the factory parameters call it
   * networkApi.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<Router> routerProvider;

  /**
   * Holds a Provider whose get returns a DispatchersProvider instance.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Only stores references. The seven provider types all differ, so a misordered argument list
   * fails to compile.
   */
  public WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory(WheelFortuneModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.routerProvider = routerProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Static counterpart of the constructor with the same eight arguments.
   */
  public static WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory create(WheelFortuneModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, networkApiProvider, appEventsFeatureApiProvider, routerProvider, dispatchersProviderProvider);
  }

  public static WheelFortuneDependencies provideFromProvider(WheelFortuneModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Reads the seven providers left to right in the module method's parameter order: context,
    // profile, billing, network, app events, router, dispatchers. A provider that throws stops the
    // ones after it, and the module is then never called.
    return provideChecked(module, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), networkApiProvider.get(), appEventsFeatureApiProvider.get(), routerProvider.get(), dispatchersProviderProvider.get());
  }

  public static WheelFortuneDependencies provideChecked(WheelFortuneModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi, InAppBillingFeatureApi inAppBillingFeatureApi, CoreNetworkApi networkApi, AppEventsFeatureApi appEventsFeatureApi, Router router, DispatchersProvider dispatchersProvider) {
    // Every parameter has a distinct type, so reordering here would not compile. A null return
    // throws with this message.
    return Preconditions.checkNotNull(instance.provideWheelFortuneFeatureDependencies(context, myProfileFeatureApi, inAppBillingFeatureApi, networkApi, appEventsFeatureApi, router, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WheelFortuneDependencies get() {
    // Same path as the static provideFromProvider, using the stored providers.
    return provideFromProvider(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, networkApiProvider, appEventsFeatureApiProvider, routerProvider, dispatchersProviderProvider);
  }
}
