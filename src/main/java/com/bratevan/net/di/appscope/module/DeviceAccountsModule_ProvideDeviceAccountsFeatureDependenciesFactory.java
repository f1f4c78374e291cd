/*
 * Supplies DeviceAccountsFeatureDependencies from an Android Context and an
 * ActivityManagerFeatureApi via the module's provideDeviceAccountsFeatureDependencies. get() hands
 * both stored providers to provideFromProvider, which resolves them and passes the values to
 * provideChecked; a null result from the module throws NullPointerException with the fixed
 * message.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory implements Factory<DeviceAccountsFeatureDependencies> {
  private final DeviceAccountsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Its value becomes the second argument to the module method, after the Context.
   */
  private final Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider;

  public DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory(DeviceAccountsModule module, Provider<Context> contextProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityManagerFeatureApiProvider = activityManagerFeatureApiProvider;
  }

  public static DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory create(DeviceAccountsModule module, Provider<Context> contextProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    return new DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory(module, contextProvider, activityManagerFeatureApiProvider);
  }

  /**
   * Java evaluates arguments left to right, so the Context is resolved before the
   * ActivityManagerFeatureApi; an exception in the first lookup skips the second.
   */
  public static DeviceAccountsFeatureDependencies provideFromProvider(DeviceAccountsModule module, Provider<Context> contextProvider, Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider) {
    return provideChecked(module, contextProvider.get(), activityManagerFeatureApiProvider.get());
  }

  /**
   * Argument order matches the module method's parameters: context first, then
   * activityManagerFeatureApi.
   */
  public static DeviceAccountsFeatureDependencies provideChecked(DeviceAccountsModule instance, Context context, ActivityManagerFeatureApi activityManagerFeatureApi) {
    return Preconditions.checkNotNull(instance.provideDeviceAccountsFeatureDependencies(context, activityManagerFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No value is cached, so each call reaches both providers again.
   */
  @Override
  public DeviceAccountsFeatureDependencies get() {
    return provideFromProvider(module, contextProvider, activityManagerFeatureApiProvider);
  }
}
