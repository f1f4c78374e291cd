/*
 * Supplies NewEventsCounterFeatureDependencies to Dagger by calling
 * provideNewEventsCounterFeatureDependencies on a NewEventsCounterFeatureModule instance. The
 * factory keeps the module and five input providers. get() hands them to provideFromProvider,
 * which takes one value from each provider. provideFromProvider passes those values to
 * provideChecked, which calls the module method and refuses a null result. The static create,
 * provideFromProvider and provideChecked expose the same path to callers that have no factory
 * instance or already hold the five values.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory implements Factory<NewEventsCounterFeatureDependencies> {
  /**
   * The same module instance serves every get(), but its provide method runs again on each call,
   * so this factory itself caches nothing.
   */
  private final NewEventsCounterFeatureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Each field keeps the provider, not a fetched value, so later changes in what a provider
   * returns show up on the next get().
   */
  public NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory(NewEventsCounterFeatureModule module, Provider<Context> contextProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Builds the same object as the constructor, taking the arguments in the same order.
   */
  public static NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory create(NewEventsCounterFeatureModule module, Provider<Context> contextProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory(module, contextProvider, appEventsFeatureApiProvider, networkApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider);
  }

  /**
   * The providers are asked from left to right, context first and dispatchers last. If one of them
   * throws, the providers after it are never asked. Two calls fetch all five values twice.
   */
  public static NewEventsCounterFeatureDependencies provideFromProvider(NewEventsCounterFeatureModule module, Provider<Context> contextProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return provideChecked(module, contextProvider.get(), appEventsFeatureApiProvider.get(), networkApiProvider.get(), applicationCoroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  /**
   * The parameter order (context, app events, network, scope, dispatchers) matches the module
   * method and differs from the search criteria factory. If the module returns null, checkNotNull
   * throws a NullPointerException with this message, so dependents never receive null.
   */
  public static NewEventsCounterFeatureDependencies provideChecked(NewEventsCounterFeatureModule instance, Context context, AppEventsFeatureApi appEventsFeatureApi, CoreNetworkApi networkApi, ApplicationCoroutineScope applicationCoroutineScope, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideNewEventsCounterFeatureDependencies(context, appEventsFeatureApi, networkApi, applicationCoroutineScope, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewEventsCounterFeatureDependencies get() {
    // Whether repeated get() calls share one result depends on any wrapper placed around this
    // factory, not on this method.
    return provideFromProvider(module, contextProvider, appEventsFeatureApiProvider, networkApiProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider);
  }
}
