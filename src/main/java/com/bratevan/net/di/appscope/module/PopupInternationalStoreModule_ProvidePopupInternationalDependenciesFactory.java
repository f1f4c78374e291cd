/*
 * Supplies PopupInternationalDependencies by resolving four collaborators from providers and
 * passing them to PopupInternationalStoreModule.providePopupInternationalDependencies. get goes
 * through the static provideInstance, which resolves the providers. It then calls
 * proxyProvidePopupInternationalDependencies, which invokes the module and refuses a null result.
 * Each get repeats the whole chain; the factory keeps no result between calls.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.presentation.international.popup_international.di.PopupInternationalDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupInternationalStoreModule_ProvidePopupInternationalDependenciesFactory implements Factory<PopupInternationalDependencies> {
  /**
   * Module that actually constructs the dependencies object; shared by every get call on this
   * factory.
   */
  private final PopupInternationalStoreModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  /**
   * The field name doubles "Provider" because it is a javax Provider whose value is itself a
   * DispatchersProvider.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Only stores references; no provider is touched until get, and null arguments are not rejected
   * here.
   */
  public PopupInternationalStoreModule_ProvidePopupInternationalDependenciesFactory(
      PopupInternationalStoreModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  /**
   * Every call resolves the providers anew and calls the module again, so reuse of one instance,
   * if any, comes from the module method.
   */
  @Override
  public PopupInternationalDependencies get() {
    return provideInstance(module, myProfileFeatureApiProvider, coreNetworkApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static PopupInternationalStoreModule_ProvidePopupInternationalDependenciesFactory create(
      PopupInternationalStoreModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new PopupInternationalStoreModule_ProvidePopupInternationalDependenciesFactory(module, myProfileFeatureApiProvider, coreNetworkApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  public static PopupInternationalDependencies provideInstance(
      PopupInternationalStoreModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // Arguments are evaluated left to right, so my profile is resolved first and the coroutine
    // scope last. An exception in any provider aborts before the module method runs.
    return proxyProvidePopupInternationalDependencies(module, myProfileFeatureApiProvider.get(), coreNetworkApiProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get());
  }

  /**
   * Parameter names here (dispatchers, applicationScope) differ from the field names, but the
   * order matches provideInstance: profile, network, dispatchers, scope.
   */
  public static PopupInternationalDependencies proxyProvidePopupInternationalDependencies(
      PopupInternationalStoreModule instance, MyProfileFeatureApi myProfileFeatureApi,
      CoreNetworkApi coreNetworkApi, DispatchersProvider dispatchers,
      ApplicationCoroutineScope applicationScope) {
    // A null from the module triggers NullPointerException via Dagger's Preconditions.checkNotNull
    // with this message; otherwise the module's object is returned unchanged.
    return Preconditions.checkNotNull(instance.providePopupInternationalDependencies(myProfileFeatureApi, coreNetworkApi, dispatchers, applicationScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
