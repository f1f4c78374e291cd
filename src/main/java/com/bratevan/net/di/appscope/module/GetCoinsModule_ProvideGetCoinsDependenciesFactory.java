/*
 * Produces GetCoinsDependencies for Dagger by resolving eight providers and passing their values
 * to GetCoinsModule.provideGetCoinsDependencies. Control runs from get() to provideFromProvider,
 * which calls get() on each provider, then to provideChecked, which runs the module method and
 * refuses a null result. The factory stores only the module and the providers and keeps no built
 * instance. Because that module method constructs a new object, each get() here yields a fresh
 * GetCoinsDependencies.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetCoinsModule_ProvideGetCoinsDependenciesFactory implements Factory<GetCoinsDependencies> {
  /**
   * Module whose provideGetCoinsDependencies does the actual construction. It is fixed when the
   * factory is created and reused for every get().
   */
  private final GetCoinsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;

  private final Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<Router> routerProvider;

  /**
   * Stores the module and the eight providers without calling any of them, so no dependency is
   * resolved until get() runs.
   */
  public GetCoinsModule_ProvideGetCoinsDependenciesFactory(GetCoinsModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.popupsFeatureApiProvider = popupsFeatureApiProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Static creation entry that forwards to the constructor with the same argument order.
   */
  public static GetCoinsModule_ProvideGetCoinsDependenciesFactory create(GetCoinsModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    return new GetCoinsModule_ProvideGetCoinsDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, advertisingRepositoryProvider, popupsFeatureApiProvider, newEventsCounterFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in this order, context
   * first and router last. Each provider is queried once per call. If one of them throws, the
   * later providers are never queried and the module method does not run.
   */
  public static GetCoinsDependencies provideFromProvider(GetCoinsModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    return provideChecked(module, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), advertisingRepositoryProvider.get(), popupsFeatureApiProvider.get(), newEventsCounterFeatureApiProvider.get(), dispatchersProviderProvider.get(), routerProvider.get());
  }

  /**
   * Lets a caller that already holds resolved values skip the providers. The values are passed
   * positionally in the module method's parameter order, with popups before newEventsCounter. If
   * the module returns null, checkNotNull throws a NullPointerException with the given message.
   */
  public static GetCoinsDependencies provideChecked(GetCoinsModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi, InAppBillingFeatureApi inAppBillingFeatureApi, AdvertisingRepository advertisingRepository, PopupsFeatureApi popupsFeatureApi, NewEventsCounterFeatureApi newEventsCounterFeatureApi, DispatchersProvider dispatchersProvider, Router router) {
    return Preconditions.checkNotNull(instance.provideGetCoinsDependencies(context, myProfileFeatureApi, inAppBillingFeatureApi, advertisingRepository, popupsFeatureApi, newEventsCounterFeatureApi, dispatchersProvider, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetCoinsDependencies get() {
    // Delegates using this instance's stored fields. Each call repeats the full resolution of all
    // eight providers, because nothing is memoized here.
    return provideFromProvider(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, advertisingRepositoryProvider, popupsFeatureApiProvider, newEventsCounterFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }
}
