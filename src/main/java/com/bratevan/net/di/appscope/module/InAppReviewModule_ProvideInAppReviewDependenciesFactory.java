/*
 * Creates the InAppReviewDependencies object through
 * InAppReviewModule.provideInAppReviewDependencies from seven values. These are an Android
 * Context, the my-profile, app-events, activity-manager and network APIs, the dispatchers provider
 * and the application coroutine scope. get() calls the static provideFromProviders, which resolves
 * each Provider and passes the values to proxyProvideInAppReviewDependencies. There the module is
 * called, and a null result becomes a NullPointerException. The instance holds only the module and
 * seven providers and keeps no result, so each get() resolves everything and calls the module
 * again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.inapp_review.impl.presentation.di.InAppReviewDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppReviewModule_ProvideInAppReviewDependenciesFactory implements Factory<InAppReviewDependencies> {
  /**
   * The module whose method does the construction. Unlike the providers, it is used directly
   * rather than through get().
   */
  private final InAppReviewModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Stores references only. A null provider or module is accepted here and only fails, with a
   * NullPointerException, once get() dereferences it.
   */
  public InAppReviewModule_ProvideInAppReviewDependenciesFactory(InAppReviewModule module,
      Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.activityManagerFeatureApiProvider = activityManagerFeatureApiProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  /**
   * Delegates to the static path so the Factory instance and the static helpers behave the same.
   */
  @Override
  public InAppReviewDependencies get() {
    return provideFromProviders(module, contextProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider, activityManagerFeatureApiProvider, coreNetworkApiProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }

  public static InAppReviewModule_ProvideInAppReviewDependenciesFactory create(
      InAppReviewModule module, Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new InAppReviewModule_ProvideInAppReviewDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider, activityManagerFeatureApiProvider, coreNetworkApiProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Arguments are evaluated left to right, so providers are asked in parameter order, from context
   * to coroutine scope. If one throws, the later providers and the module are not called. The
   * order here must match the parameter order of proxyProvideInAppReviewDependencies.
   */
  public static InAppReviewDependencies provideFromProviders(InAppReviewModule module,
      Provider<Context> contextProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return proxyProvideInAppReviewDependencies(module, contextProvider.get(), myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), activityManagerFeatureApiProvider.get(), coreNetworkApiProvider.get(), dispatchersProvider.get(), applicationCoroutineScopeProvider.get());
  }

  /**
   * Usable without Providers when the values are already at hand. checkNotNull returns the
   * module's result unchanged, or throws with the message shown when it is null.
   */
  public static InAppReviewDependencies proxyProvideInAppReviewDependencies(InAppReviewModule instance,
      Context context, MyProfileFeatureApi myProfileFeatureApi,
      AppEventsFeatureApi appEventsFeatureApi,
      ActivityManagerFeatureApi activityManagerFeatureApi, CoreNetworkApi coreNetworkApi,
      DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope) {
    return Preconditions.checkNotNull(instance.provideInAppReviewDependencies(context, myProfileFeatureApi, appEventsFeatureApi, activityManagerFeatureApi, coreNetworkApi, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
