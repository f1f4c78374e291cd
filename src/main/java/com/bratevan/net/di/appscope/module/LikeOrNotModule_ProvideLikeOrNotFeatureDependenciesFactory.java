/*
 * Builds the like-or-not feature's dependency bundle for the graph. The constructor stores the
 * module and six providers. get forwards them to provideFromProvider, which asks each provider for
 * its value and passes the values to provideChecked. provideChecked calls
 * LikeOrNotModule.provideLikeOrNotFeatureDependencies and rejects a null result. Nothing is cached
 * in this class, so each get calls all six providers and the module method again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.core.utils.database.AppDatabase;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory implements Factory<LikeOrNotFeatureDependencies> {
  /**
   * This module's provideLikeOrNotFeatureDependencies does the actual construction; the static
   * methods take the module as an argument instead of reading this field.
   */
  private final LikeOrNotModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<AppDatabase> appDatabaseProviderProvider;

  /**
   * Only the providers are kept, not their values, so nothing is resolved until get runs.
   */
  public LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory(LikeOrNotModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<AppDatabase> appDatabaseProviderProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.appDatabaseProviderProvider = appDatabaseProviderProvider;
  }

  /**
   * Static way to build the factory; it takes the same seven arguments, in the same order, as the
   * constructor.
   */
  public static LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory create(LikeOrNotModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<AppDatabase> appDatabaseProviderProvider) {
    return new LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory(module, myProfileFeatureApiProvider, networkApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider, appDatabaseProviderProvider);
  }

  public static LikeOrNotFeatureDependencies provideFromProvider(LikeOrNotModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<AppDatabase> appDatabaseProviderProvider) {
    // Java evaluates arguments left to right, so the providers are asked in this order, from the
    // profile API to the database. If one throws, the later ones are not asked and no bundle is
    // built.
    return provideChecked(module, myProfileFeatureApiProvider.get(), networkApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get(), appDatabaseProviderProvider.get());
  }

  public static LikeOrNotFeatureDependencies provideChecked(LikeOrNotModule instance, MyProfileFeatureApi myProfileFeatureApi, CoreNetworkApi networkApi, AppEventsFeatureApi appEventsFeatureApi, DispatchersProvider dispatchersProvider, ApplicationCoroutineScope applicationCoroutineScope, AppDatabase appDatabaseProvider) {
    // Arguments reach the module method by position, in its parameter order: profile, network,
    // events, dispatchers, scope, database. A null result makes checkNotNull throw a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideLikeOrNotFeatureDependencies(myProfileFeatureApi, networkApi, appEventsFeatureApi, dispatchersProvider, applicationCoroutineScope, appDatabaseProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LikeOrNotFeatureDependencies get() {
    // Delegates with the stored fields, so each call returns a newly built
    // LikeOrNotFeatureDependenciesImpl from the module.
    return provideFromProvider(module, myProfileFeatureApiProvider, networkApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider, appDatabaseProviderProvider);
  }
}
