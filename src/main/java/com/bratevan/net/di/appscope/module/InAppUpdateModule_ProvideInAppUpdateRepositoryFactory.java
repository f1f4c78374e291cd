/*
 * Produces the InAppUpdateRepository by calling InAppUpdateModule.provideInAppUpdateRepository
 * with seven values. These are the app-events API, an Android Context, the activity-manager and
 * app-preferences APIs, a Cicerone Router, the dispatchers provider and the application coroutine
 * scope. get() runs provideFromProviders, which resolves every Provider.
 * proxyProvideInAppUpdateRepository then calls the module and throws a NullPointerException if it
 * returns null. Nothing is cached in this class, so each get() resolves the providers and calls
 * the module anew.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.inapp_update.api.InAppUpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppUpdateModule_ProvideInAppUpdateRepositoryFactory implements Factory<InAppUpdateRepository> {
  private final InAppUpdateModule module;

  /**
   * The app-events API comes first in this factory's parameter order, ahead of the context. Every
   * method below keeps that same order.
   */
  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider;

  private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;

  /**
   * Its type matches what GlobalNavigationModule_ProvideRouterFactory produces.
   */
  private final Provider<Router> routerProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Only stores the references. Null providers fail only when get() dereferences them.
   */
  public InAppUpdateModule_ProvideInAppUpdateRepositoryFactory(InAppUpdateModule module,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.contextProvider = contextProvider;
    this.activityManagerFeatureApiProvider = activityManagerFeatureApiProvider;
    this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
    this.routerProvider = routerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  /**
   * Delegates to the static path so the Factory instance and the static helpers behave the same.
   */
  @Override
  public InAppUpdateRepository get() {
    return provideFromProviders(module, appEventsFeatureApiProvider, contextProvider, activityManagerFeatureApiProvider, coreAppPreferencesApiProvider, routerProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }

  public static InAppUpdateModule_ProvideInAppUpdateRepositoryFactory create(
      InAppUpdateModule module, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new InAppUpdateModule_ProvideInAppUpdateRepositoryFactory(module, appEventsFeatureApiProvider, contextProvider, activityManagerFeatureApiProvider, coreAppPreferencesApiProvider, routerProvider, dispatchersProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Providers are resolved left to right, from the app-events API to the coroutine scope. An
   * exception from any of them stops the chain before the module is called.
   */
  public static InAppUpdateRepository provideFromProviders(InAppUpdateModule module,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<Router> routerProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return proxyProvideInAppUpdateRepository(module, appEventsFeatureApiProvider.get(), contextProvider.get(), activityManagerFeatureApiProvider.get(), coreAppPreferencesApiProvider.get(), routerProvider.get(), dispatchersProvider.get(), applicationCoroutineScopeProvider.get());
  }

  /**
   * Lets callers pass plain values directly. checkNotNull returns the module's repository, or
   * throws a NullPointerException with the message shown when the module returns null.
   */
  public static InAppUpdateRepository proxyProvideInAppUpdateRepository(InAppUpdateModule instance,
      AppEventsFeatureApi appEventsFeatureApi, Context context,
      ActivityManagerFeatureApi activityManagerFeatureApi,
      CoreAppPreferencesApi coreAppPreferencesApi, Router router,
      DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope) {
    return Preconditions.checkNotNull(instance.provideInAppUpdateRepository(appEventsFeatureApi, context, activityManagerFeatureApi, coreAppPreferencesApi, router, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
