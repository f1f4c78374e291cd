/*
 * Creates an EventLoggingDataSource through AndroidModule.provideEventLoggingDataSource from six
 * collaborators: a Context, a GlobalNewsDataSource, a MemberApiService, a CoreNetworkApi, a
 * DispatchersProvider and an ApplicationCoroutineScope. The constructor only stores the module and
 * providers. get() passes them to the static provideFromProvider, which resolves each provider
 * once and calls provideChecked, where the module method runs and a null result is rejected.
 * Nothing is cached, so every get() repeats the whole resolution.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideEventLoggingDataSourceFactory implements Factory<EventLoggingDataSource> {
  private final AndroidModule module;

  /**
   * The six provider fields are final and assigned once, so one factory always draws from the same
   * sources.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<MemberApiService> memberApiServiceProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public AndroidModule_ProvideEventLoggingDataSourceFactory(AndroidModule module, Provider<Context> contextProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<MemberApiService> memberApiServiceProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.memberApiServiceProvider = memberApiServiceProvider;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  /**
   * Returns a new factory on each call with arguments in constructor order; nothing is resolved
   * yet.
   */
  public static AndroidModule_ProvideEventLoggingDataSourceFactory create(AndroidModule module, Provider<Context> contextProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<MemberApiService> memberApiServiceProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new AndroidModule_ProvideEventLoggingDataSourceFactory(module, contextProvider, globalNewsDataSourceProvider, memberApiServiceProvider, networkApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Arguments are evaluated left to right, so the context is fetched first and the coroutine scope
   * last. For example, if memberApiServiceProvider throws, only the context and global-news
   * providers have run, and the network, dispatchers and scope providers are never called.
   */
  public static EventLoggingDataSource provideFromProvider(AndroidModule module, Provider<Context> contextProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<MemberApiService> memberApiServiceProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return provideChecked(module, contextProvider.get(), globalNewsDataSourceProvider.get(), memberApiServiceProvider.get(), networkApiProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get());
  }

  /**
   * Callers that already hold the six values can call this directly; the values reach the module
   * positionally, and a null result throws NullPointerException with the message below.
   */
  public static EventLoggingDataSource provideChecked(AndroidModule instance, Context context, GlobalNewsDataSource globalNewsDataSource, MemberApiService memberApiService, CoreNetworkApi networkApi, DispatchersProvider dispatchersProvider, ApplicationCoroutineScope applicationCoroutineScope) {
    return Preconditions.checkNotNull(instance.provideEventLoggingDataSource(context, globalNewsDataSource, memberApiService, networkApi, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh module result each time; any sharing of one data source depends on the
   * providers or the module.
   */
  @Override
  public EventLoggingDataSource get() {
    return provideFromProvider(module, contextProvider, globalNewsDataSourceProvider, memberApiServiceProvider, networkApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }
}
