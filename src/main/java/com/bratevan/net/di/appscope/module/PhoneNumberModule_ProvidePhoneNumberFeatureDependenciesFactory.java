/*
 * Builds a PhoneNumberFeatureDependencies object on demand from five collaborators drawn from
 * injected providers, handing them to PhoneNumberModule.providePhoneNumberFeatureDependencies. The
 * constructor or the static create method stores the module and the providers. get delegates to
 * the static provideInstance, which resolves every provider and passes the values to
 * proxyProvidePhoneNumberFeatureDependencies. That method calls the module and rejects a null
 * result. Nothing is cached here, so every get call resolves all providers again and invokes the
 * module method again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.phone_number.PhoneVerifyApiService;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.phone_number.impl.di.PhoneNumberFeatureDependencies;
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneNumberModule_ProvidePhoneNumberFeatureDependenciesFactory implements Factory<PhoneNumberFeatureDependencies> {
  /**
   * Module whose provide method builds the result; it is invoked on every get, so it must stay
   * usable for as long as this factory is.
   */
  private final PhoneNumberModule module;

  /**
   * Providers are stored instead of values so that resolution waits until get is called, not until
   * construction.
   */
  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<PhoneVerifyApiService> phoneVerifyApiServiceProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<SmsRetrievedFeatureApi> smsRetrievedFeatureApiProvider;

  /**
   * References are stored without null checks; a null module or provider only shows up later, as a
   * NullPointerException when get runs.
   */
  public PhoneNumberModule_ProvidePhoneNumberFeatureDependenciesFactory(PhoneNumberModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<PhoneVerifyApiService> phoneVerifyApiServiceProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<SmsRetrievedFeatureApi> smsRetrievedFeatureApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.phoneVerifyApiServiceProvider = phoneVerifyApiServiceProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.smsRetrievedFeatureApiProvider = smsRetrievedFeatureApiProvider;
  }

  /**
   * No instance is remembered here, so whether callers receive the same object twice depends only
   * on what the module method returns.
   */
  @Override
  public PhoneNumberFeatureDependencies get() {
    return provideInstance(module, coreNetworkApiProvider, phoneVerifyApiServiceProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider, smsRetrievedFeatureApiProvider);
  }

  /**
   * Static counterpart of the constructor, taking the same six arguments in the same order and
   * returning a new factory on each call.
   */
  public static PhoneNumberModule_ProvidePhoneNumberFeatureDependenciesFactory create(
      PhoneNumberModule module, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<PhoneVerifyApiService> phoneVerifyApiServiceProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<SmsRetrievedFeatureApi> smsRetrievedFeatureApiProvider) {
    return new PhoneNumberModule_ProvidePhoneNumberFeatureDependenciesFactory(module, coreNetworkApiProvider, phoneVerifyApiServiceProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider, smsRetrievedFeatureApiProvider);
  }

  /**
   * Usable without a factory instance, for example by code that already holds the module and
   * providers.
   */
  public static PhoneNumberFeatureDependencies provideInstance(PhoneNumberModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<PhoneVerifyApiService> phoneVerifyApiServiceProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<SmsRetrievedFeatureApi> smsRetrievedFeatureApiProvider) {
    // Java evaluates the arguments left to right: core network, phone verification service, my
    // profile, app events, then SMS retrieved. If one provider throws, the later ones are never
    // asked and the module is never called.
    return proxyProvidePhoneNumberFeatureDependencies(module, coreNetworkApiProvider.get(), phoneVerifyApiServiceProvider.get(), myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), smsRetrievedFeatureApiProvider.get());
  }

  /**
   * Accepts already resolved values, letting a caller that holds the objects directly skip the
   * providers entirely.
   */
  public static PhoneNumberFeatureDependencies proxyProvidePhoneNumberFeatureDependencies(
      PhoneNumberModule instance, CoreNetworkApi coreNetworkApi,
      PhoneVerifyApiService phoneVerifyApiService, MyProfileFeatureApi myProfileFeatureApi,
      AppEventsFeatureApi appEventsFeatureApi, SmsRetrievedFeatureApi smsRetrievedFeatureApi) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, so a null never enters the graph; a non-null result is returned as is.
    return Preconditions.checkNotNull(instance.providePhoneNumberFeatureDependencies(coreNetworkApi, phoneVerifyApiService, myProfileFeatureApi, appEventsFeatureApi, smsRetrievedFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
