/*
 * Builds the EditPropertyDependencies object by calling
 * EditPropertyStoreModule.provideEditPropertyDependencies with four values: the my-profile API,
 * the app-events API, the global routing and the dispatchers provider. The path is fixed. get()
 * hands the module and the providers to provideFromProviders, which resolves each Provider.
 * proxyProvideEditPropertyDependencies then calls the module and rejects a null result. No result
 * is kept, so every get() call resolves the providers and calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory implements Factory<EditPropertyDependencies> {
  /**
   * The module whose provideEditPropertyDependencies method does the construction. It is not
   * null-checked here, so a null module only fails with a NullPointerException when get() runs.
   */
  private final EditPropertyStoreModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory(
      EditPropertyStoreModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Meets the Dagger Factory contract by delegating to the static path, so a caller holding the
   * Factory and a caller using the static helpers get the same behaviour.
   */
  @Override
  public EditPropertyDependencies get() {
    return provideFromProviders(module, myProfileFeatureApiProvider, appEventsFeatureApiProvider, globalRoutingProvider, dispatchersProvider);
  }

  public static EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory create(
      EditPropertyStoreModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory(module, myProfileFeatureApiProvider, appEventsFeatureApiProvider, globalRoutingProvider, dispatchersProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in parameter order, from
   * the my-profile API to the dispatchers provider. If one get() throws, the later providers are
   * not asked and the module is never called.
   */
  public static EditPropertyDependencies provideFromProviders(EditPropertyStoreModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return proxyProvideEditPropertyDependencies(module, myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), globalRoutingProvider.get(), dispatchersProvider.get());
  }

  /**
   * Lets a caller that already holds plain values reach the module without any Provider.
   * checkNotNull returns the module's result unchanged, or throws a NullPointerException with the
   * message shown when that result is null.
   */
  public static EditPropertyDependencies proxyProvideEditPropertyDependencies(
      EditPropertyStoreModule instance, MyProfileFeatureApi myProfileFeatureApi,
      AppEventsFeatureApi appEventsFeatureApi, GlobalRouting globalRouting,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideEditPropertyDependencies(myProfileFeatureApi, appEventsFeatureApi, globalRouting, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
