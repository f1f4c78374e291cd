/*
 * Builds SmsRetrievedFeatureDependencies from a Context and an AppEventsFeatureApi by calling the
 * module's provideSmsRetrieverFeatureDependencies. Its output type is the one the SMS feature API
 * factory consumes, so that API rests on these two inputs. get() forwards both stored providers to
 * the static proxy, which resolves them and null-checks the result; nothing is cached between
 * calls.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory implements Factory<SmsRetrievedFeatureDependencies> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  /**
   * On each get() this provider is resolved after the Context provider, following the argument
   * order of the module call.
   */
  private final Provider<AppEventsFeatureApi> appEventsProvider;

  public AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory(AndroidModule module,
      Provider<Context> contextProvider, Provider<AppEventsFeatureApi> appEventsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appEventsProvider = appEventsProvider;
  }

  @Override
  public SmsRetrievedFeatureDependencies get() {
    return proxyProvideSmsRetrieverFeatureDependencies(module, contextProvider, appEventsProvider);
  }

  public static AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory create(
      AndroidModule module, Provider<Context> contextProvider,
      Provider<AppEventsFeatureApi> appEventsProvider) {
    return new AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory(module, contextProvider, appEventsProvider);
  }

  public static SmsRetrievedFeatureDependencies proxyProvideSmsRetrieverFeatureDependencies(
      AndroidModule instance, Provider<Context> contextProvider,
      Provider<AppEventsFeatureApi> appEventsProvider) {
    // Arguments are evaluated left to right, so the Context is fetched first and then the app
    // events API; if the Context lookup throws, the app events provider is never asked. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSmsRetrieverFeatureDependencies(contextProvider.get(), appEventsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmsRetrievedFeatureDependencies provideSmsRetrieverFeatureDependencies(
      AndroidModule instance, Context context, AppEventsFeatureApi appEventsFeatureApi) {
    return Preconditions.checkNotNull(instance.provideSmsRetrieverFeatureDependencies(context, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
