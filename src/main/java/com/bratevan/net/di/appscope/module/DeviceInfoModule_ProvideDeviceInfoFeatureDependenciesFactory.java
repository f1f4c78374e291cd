/*
 * Supplies DeviceInfoFeatureDependencies from four inputs: an Android Context, a CoreNetworkApi, a
 * ServerDrivenAppConfigFeatureApi and an ApplicationCoroutineScope. get() passes the four stored
 * providers to provideFromProvider, which resolves each and forwards the values to provideChecked,
 * which calls the module's provideDeviceInfoFeatureDependencies. A null result throws
 * NullPointerException with the fixed message.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureDependencies;
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory implements Factory<DeviceInfoFeatureDependencies> {
  private final DeviceInfoModule module;

  private final Provider<Context> contextProvider;

  /**
   * Carries the value the module receives as coreNetworkApi.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  /**
   * Resolved third, after the Context and the network API.
   */
  private final Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigFeatureApiProvider;

  /**
   * Resolved last; its value becomes the module's coroutineScope argument.
   */
  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Stores providers only, so building the factory resolves none of the four inputs.
   */
  public DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory(DeviceInfoModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.serverDrivenAppConfigFeatureApiProvider = serverDrivenAppConfigFeatureApiProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  /**
   * Parameter order here matches the constructor's: Context, network API, config API, coroutine
   * scope.
   */
  public static DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory create(DeviceInfoModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return new DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory(module, contextProvider, networkApiProvider, serverDrivenAppConfigFeatureApiProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Lookups run left to right: Context, network API, config API, then scope. If one provider
   * throws, the later ones are not asked and the module is not called.
   */
  public static DeviceInfoFeatureDependencies provideFromProvider(DeviceInfoModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<ServerDrivenAppConfigFeatureApi> serverDrivenAppConfigFeatureApiProvider, Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    return provideChecked(module, contextProvider.get(), networkApiProvider.get(), serverDrivenAppConfigFeatureApiProvider.get(), applicationCoroutineScopeProvider.get());
  }

  /**
   * The four values keep the module method's parameter order, so nothing is rearranged on the way.
   */
  public static DeviceInfoFeatureDependencies provideChecked(DeviceInfoModule instance, Context context, CoreNetworkApi networkApi, ServerDrivenAppConfigFeatureApi serverDrivenAppConfigFeatureApi, ApplicationCoroutineScope applicationCoroutineScope) {
    return Preconditions.checkNotNull(instance.provideDeviceInfoFeatureDependencies(context, networkApi, serverDrivenAppConfigFeatureApi, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfoFeatureDependencies get() {
    return provideFromProvider(module, contextProvider, networkApiProvider, serverDrivenAppConfigFeatureApiProvider, applicationCoroutineScopeProvider);
  }
}
