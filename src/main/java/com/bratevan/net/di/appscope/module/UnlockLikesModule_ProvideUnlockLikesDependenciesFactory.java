/*
 * Builds UnlockLikesDependencies from eight inputs: an Android Context, the profile, app-events
 * and popups feature APIs, a MemberSpendCoinsApiService, a DispatchersProvider, the AppDatabase
 * and a Cicerone Router. Each get() resolves all eight providers and passes the values, in
 * constructor order, to createUnlockLikesDependencies on the stored module through the static
 * proxy method. provideInstance offers the same path to callers that hold providers. Nothing is
 * cached between calls.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.database.AppDatabase;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.impl.presentation.unlock_likes.di.UnlockLikesDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockLikesModule_ProvideUnlockLikesDependenciesFactory implements Factory<UnlockLikesDependencies> {
  /**
   * Module whose createUnlockLikesDependencies performs the assembly; it is fixed for the
   * factory's lifetime.
   */
  private final UnlockLikesModule module;

  /**
   * The eight providers are stored as given and queried in declaration order on every get(). The
   * constructor and create never call them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  private final Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<PopupsFeatureApi> popupsApiProvider;

  /**
   * Cicerone navigation Router, passed through as-is to the module.
   */
  private final Provider<Router> routerProvider;

  /**
   * Every parameter has a distinct provider type, so swapping two arguments fails to compile
   * rather than wiring the wrong object.
   */
  public UnlockLikesModule_ProvideUnlockLikesDependenciesFactory(UnlockLikesModule module,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<PopupsFeatureApi> popupsApiProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileApiProvider = myProfileApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
    this.memberSpendCoinsApiServiceProvider = memberSpendCoinsApiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.popupsApiProvider = popupsApiProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter list; it only wraps the
   * providers.
   */
  public static UnlockLikesModule_ProvideUnlockLikesDependenciesFactory create(
      UnlockLikesModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<PopupsFeatureApi> popupsApiProvider, Provider<Router> routerProvider) {
    return new UnlockLikesModule_ProvideUnlockLikesDependenciesFactory(module, contextProvider, myProfileApiProvider, appEventsApiProvider, memberSpendCoinsApiServiceProvider, dispatchersProvider, appDatabaseProvider, popupsApiProvider, routerProvider);
  }

  public static UnlockLikesDependencies provideInstance(UnlockLikesModule module,
      Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<MemberSpendCoinsApiService> memberSpendCoinsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<PopupsFeatureApi> popupsApiProvider, Provider<Router> routerProvider) {
    // The eight provider calls run left to right before the module method. If, say,
    // appDatabaseProvider throws, popupsApiProvider and routerProvider are never asked and no
    // UnlockLikesDependencies is built.
    return proxyProvideUnlockLikesDependencies(module, contextProvider.get(), myProfileApiProvider.get(), appEventsApiProvider.get(), memberSpendCoinsApiServiceProvider.get(), dispatchersProvider.get(), appDatabaseProvider.get(), popupsApiProvider.get(), routerProvider.get());
  }

  public static UnlockLikesDependencies proxyProvideUnlockLikesDependencies(UnlockLikesModule instance,
      Context context, MyProfileFeatureApi myProfileApi, AppEventsFeatureApi appEventsApi,
      MemberSpendCoinsApiService memberSpendCoinsApiService, DispatchersProvider dispatchers,
      AppDatabase appDatabase, PopupsFeatureApi popupsApi, Router router) {
    // Lets callers hand in already resolved objects and bypass the providers. A null from
    // createUnlockLikesDependencies is rejected with NullPointerException, so no null reaches
    // code that injects UnlockLikesDependencies.
    return Preconditions.checkNotNull(instance.createUnlockLikesDependencies(context, myProfileApi, appEventsApi, memberSpendCoinsApiService, dispatchers, appDatabase, popupsApi, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnlockLikesDependencies get() {
    // Each call repeats all eight lookups, so two get() calls make sixteen provider requests.
    // Whether any input is reused depends on how its provider is scoped.
    return proxyProvideUnlockLikesDependencies(module, contextProvider.get(), myProfileApiProvider.get(), appEventsApiProvider.get(), memberSpendCoinsApiServiceProvider.get(), dispatchersProvider.get(), appDatabaseProvider.get(), popupsApiProvider.get(), routerProvider.get());
  }
}
