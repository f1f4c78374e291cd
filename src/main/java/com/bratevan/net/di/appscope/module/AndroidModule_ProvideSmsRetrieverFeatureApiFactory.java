/*
 * Resolves SmsRetrievedFeatureDependencies through a provider and returns the module's
 * SmsRetrievedFeatureApi after a null check. The module method it calls is
 * provideSmsRetrievedFeatureApi, while the static proxy and provide methods here keep the class's
 * own SmsRetriever spelling. The static provide method serves callers that already hold the
 * dependencies.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi;
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SmsRetrievedFeatureApi by handing SmsRetrievedFeatureDependencies to the module's
 * provideSmsRetrievedFeatureApi. Nothing is cached in this class.
 */
public final class AndroidModule_ProvideSmsRetrieverFeatureApiFactory implements Factory<SmsRetrievedFeatureApi> {
  private final AndroidModule module;

  private final Provider<SmsRetrievedFeatureDependencies> dependenciesProvider;

  public AndroidModule_ProvideSmsRetrieverFeatureApiFactory(AndroidModule module,
      Provider<SmsRetrievedFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public SmsRetrievedFeatureApi get() {
    // Passes the stored module and provider to the static proxy, so the dependencies are resolved
    // anew on each call.
    return proxyProvideSmsRetrieverFeatureApi(module, dependenciesProvider);
  }

  public static AndroidModule_ProvideSmsRetrieverFeatureApiFactory create(AndroidModule module,
      Provider<SmsRetrievedFeatureDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideSmsRetrieverFeatureApiFactory(module, dependenciesProvider);
  }

  public static SmsRetrievedFeatureApi proxyProvideSmsRetrieverFeatureApi(AndroidModule instance,
      Provider<SmsRetrievedFeatureDependencies> dependenciesProvider) {
    // The dependencies are resolved before the module runs; a null API from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSmsRetrievedFeatureApi(dependenciesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmsRetrievedFeatureApi provideSmsRetrieverFeatureApi(AndroidModule instance,
      SmsRetrievedFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideSmsRetrievedFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
