/*
 * get() forwards the stored module and both providers to provideFromProviders, which resolves the
 * Context first and the activity manager API second, then calls provideChecked. There
 * AndroidModule.provideBelreviaBilling builds the billing object, and a null result causes a
 * NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BelreviaBilling. It needs both a Context and the activity manager API, and
 * builds a new result on every get() call.
 */
public final class AndroidModule_ProvideBillingServiceFactory implements Factory<BelreviaBilling> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerApiProvider;

  public AndroidModule_ProvideBillingServiceFactory(AndroidModule module,
      Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityManagerApiProvider = activityManagerApiProvider;
  }

  public static AndroidModule_ProvideBillingServiceFactory create(AndroidModule module,
      Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider) {
    return new AndroidModule_ProvideBillingServiceFactory(module, contextProvider, activityManagerApiProvider);
  }

  public static BelreviaBilling provideFromProviders(AndroidModule instance,
      Provider<Context> contextProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider) {
    // If the Context provider throws, the activity manager provider is never asked, since
    // arguments are evaluated left to right.
    return provideChecked(instance, contextProvider.get(), activityManagerApiProvider.get());
  }

  public static BelreviaBilling provideChecked(AndroidModule instance, Context context,
      ActivityManagerFeatureApi activityManagerApi) {
    // Both resolved values reach the module together in one call; this class holds neither of
    // them.
    return Preconditions.checkNotNull(instance.provideBelreviaBilling(context, activityManagerApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BelreviaBilling get() {
    return provideFromProviders(module, contextProvider, activityManagerApiProvider);
  }
}
