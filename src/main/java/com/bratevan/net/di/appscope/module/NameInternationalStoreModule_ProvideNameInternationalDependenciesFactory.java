/*
 * Assembles NameInternationalDependencies from four inputs: the core network API, the profile
 * feature API, the dispatchers provider and the application coroutine scope. get() forwards the
 * stored providers to provideFromProviders, which resolves each one and passes the values to
 * provideChecked, which calls the module's provideNameInternationalDependencies and rejects a null
 * result. Construction only stores the providers; nothing is read until get() runs.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.presentation.international.name_international.di.NameInternationalDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameInternationalStoreModule_ProvideNameInternationalDependenciesFactory implements Factory<NameInternationalDependencies> {
  private final NameInternationalStoreModule module;

  /**
   * The four providers stay unread until get(); their order here matches the argument order of the
   * module method.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> scopeProvider;

  public NameInternationalStoreModule_ProvideNameInternationalDependenciesFactory(
      NameInternationalStoreModule module, Provider<CoreNetworkApi> networkApiProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NameInternationalDependencies get() {
    return provideFromProviders(module, networkApiProvider, profileApiProvider, dispatchersProvider, scopeProvider);
  }

  public static NameInternationalStoreModule_ProvideNameInternationalDependenciesFactory create(
      NameInternationalStoreModule module, Provider<CoreNetworkApi> networkApiProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    return new NameInternationalStoreModule_ProvideNameInternationalDependenciesFactory(module, networkApiProvider, profileApiProvider, dispatchersProvider, scopeProvider);
  }

  public static NameInternationalDependencies provideFromProviders(
      NameInternationalStoreModule module, Provider<CoreNetworkApi> networkApiProvider,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    // Arguments are evaluated left to right, so the network API is fetched first and the scope
    // last; if any get() throws, the later providers are not read and the module is not called.
    // Null values from the providers pass through unchecked.
    return provideChecked(module, networkApiProvider.get(), profileApiProvider.get(), dispatchersProvider.get(), scopeProvider.get());
  }

  public static NameInternationalDependencies provideChecked(NameInternationalStoreModule module,
      CoreNetworkApi networkApi, MyProfileFeatureApi profileApi,
      DispatchersProvider dispatchers, ApplicationCoroutineScope scope) {
    // Only the module's return value is null-checked; a null there throws NullPointerException
    // with the fixed message.
    return Preconditions.checkNotNull(module.provideNameInternationalDependencies(networkApi, profileApi, dispatchers, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
