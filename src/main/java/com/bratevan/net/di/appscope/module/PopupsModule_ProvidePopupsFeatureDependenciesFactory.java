/*
 * Builds PopupsFeatureDependencies from seven collaborators, including an Android Context,
 * resolved from providers and passed to PopupsModule.providePopupsFeatureDependencies. The
 * constructor or create stores the module and the providers. get forwards them to the static
 * provideInstance, which resolves every provider in parameter order.
 * proxyProvidePopupsFeatureDependencies then calls the module and turns a null result into an
 * exception. No result is kept, so each get call performs all seven provider lookups and one
 * module call again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.popups.impl.di.PopupsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupsModule_ProvidePopupsFeatureDependenciesFactory implements Factory<PopupsFeatureDependencies> {
  /**
   * Module instance invoked on every get; this factory holds it for its whole lifetime.
   */
  private final PopupsModule module;

  /**
   * Android Context supplier; which Context it yields is decided by whoever supplies this
   * provider, not by this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * A javax Provider whose value is a DispatchersProvider, hence the doubled word in the name.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider;

  /**
   * Stores the module and seven providers without checking them; a null one only fails once get
   * tries to use it.
   */
  public PopupsModule_ProvidePopupsFeatureDependenciesFactory(PopupsModule module,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.activityManagerFeatureApiProvider = activityManagerFeatureApiProvider;
  }

  /**
   * Each call rebuilds through the module; this class does not remember previous results.
   */
  @Override
  public PopupsFeatureDependencies get() {
    return provideInstance(module, contextProvider, coreNetworkApiProvider, globalRoutingProvider, appEventsFeatureApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider, activityManagerFeatureApiProvider);
  }

  /**
   * Static alternative to the constructor; the argument order must match the constructor's
   * exactly, since several types could otherwise be passed in the wrong slot only where they
   * coincide.
   */
  public static PopupsModule_ProvidePopupsFeatureDependenciesFactory create(PopupsModule module,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    return new PopupsModule_ProvidePopupsFeatureDependenciesFactory(module, contextProvider, coreNetworkApiProvider, globalRoutingProvider, appEventsFeatureApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider, activityManagerFeatureApiProvider);
  }

  /**
   * Static so callers holding the module and providers can build an instance without creating a
   * factory.
   */
  public static PopupsFeatureDependencies provideInstance(PopupsModule module,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    // Providers are resolved strictly left to right: context, core network, global routing, app
    // events, dispatchers, coroutine scope, activity manager. A failure in one stops the chain
    // before the remaining providers and the module are called.
    return proxyProvidePopupsFeatureDependencies(module, contextProvider.get(), coreNetworkApiProvider.get(), globalRoutingProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get(), activityManagerFeatureApiProvider.get());
  }

  /**
   * The DispatchersProvider parameter is named provider here; it sits in fifth position, matching
   * the fifth resolved value above.
   */
  public static PopupsFeatureDependencies proxyProvidePopupsFeatureDependencies(
      PopupsModule instance, Context context, CoreNetworkApi coreNetworkApi,
      GlobalRouting globalRouting, AppEventsFeatureApi appEventsFeatureApi,
      DispatchersProvider provider, ApplicationCoroutineScope applicationCoroutineScope,
      ActivityManagerFeatureApi activityManagerFeatureApi) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // module returns null; a non-null object passes through unchanged.
    return Preconditions.checkNotNull(instance.providePopupsFeatureDependencies(context, coreNetworkApi, globalRouting, appEventsFeatureApi, provider, applicationCoroutineScope, activityManagerFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
