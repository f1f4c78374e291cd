/*
 * Assembles the BounceDependencies bundle from six inputs: an Android Context, the profile and app
 * events APIs, a BounceDataSource, a DispatchersProvider and a Cicerone Router. get hands the
 * stored providers to provideInstance, which resolves all six and passes them to
 * proxyProvideBounceDependencies. That method calls the module's provideBounceDependencies and
 * rejects a null result. The factory holds only the module and the providers, so each get call
 * rebuilds the bundle from fresh provider calls.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.top_member.api.domain.BounceDataSource;
import belrevia.feature.top_member.impl.di.BounceDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BounceModule_ProvideBounceDependenciesFactory implements Factory<BounceDependencies> {
  private final BounceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  private final Provider<BounceDataSource> bounceDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<Router> routerProvider;

  /**
   * All seven arguments are stored as given, without null checks; a null provider only fails
   * later, when get dereferences it.
   */
  public BounceModule_ProvideBounceDependenciesFactory(BounceModule module,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<BounceDataSource> bounceDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileApiProvider = profileApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
    this.bounceDataSourceProvider = bounceDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public BounceDependencies get() {
    // get adds no logic of its own, so calling the static provideInstance with the same providers
    // gives the same result.
    return provideInstance(module, contextProvider, profileApiProvider, appEventsApiProvider, bounceDataSourceProvider, dispatchersProvider, routerProvider);
  }

  public static BounceModule_ProvideBounceDependenciesFactory create(BounceModule module,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<BounceDataSource> bounceDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    // Static equivalent of the constructor, taking the arguments in the same order.
    return new BounceModule_ProvideBounceDependenciesFactory(module, contextProvider, profileApiProvider, appEventsApiProvider, bounceDataSourceProvider, dispatchersProvider, routerProvider);
  }

  public static BounceDependencies provideInstance(BounceModule module,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<BounceDataSource> bounceDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<Router> routerProvider) {
    // The six providers are asked in this left-to-right order, once each per call; if one throws,
    // the ones after it are never asked and no bundle is built.
    return proxyProvideBounceDependencies(module, contextProvider.get(), profileApiProvider.get(), appEventsApiProvider.get(), bounceDataSourceProvider.get(), dispatchersProvider.get(), routerProvider.get());
  }

  public static BounceDependencies proxyProvideBounceDependencies(BounceModule instance,
      Context context, MyProfileFeatureApi profileFeatureApi, AppEventsFeatureApi appEventsApi,
      BounceDataSource bounceDataSource, DispatchersProvider dispatchersProvider, Router router) {
    // Only the module's return value is null-checked; the six arguments reach
    // provideBounceDependencies unchecked.
    return Preconditions.checkNotNull(instance.provideBounceDependencies(context, profileFeatureApi, appEventsApi, bounceDataSource, dispatchersProvider, router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
