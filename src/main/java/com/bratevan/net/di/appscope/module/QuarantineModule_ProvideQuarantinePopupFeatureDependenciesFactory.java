/*
 * Builds QuarantinePopupFeatureDependencies from an Android Context, a Cicerone Router and a
 * PhoneNumberFeatureApi, each resolved from a provider. The values are passed to
 * QuarantineModule.provideQuarantinePopupFeatureDependencies. get goes through the static
 * provideInstance, which resolves the three providers and calls the proxy method; the proxy
 * invokes the module and rejects null. No result is cached, so each get call repeats the lookups
 * and the module call.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.feature.phone_number.api.PhoneNumberFeatureApi;
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuarantineModule_ProvideQuarantinePopupFeatureDependenciesFactory implements Factory<QuarantinePopupFeatureDependencies> {
  private final QuarantineModule module;

  /**
   * Android Context supplier; which Context is returned is decided by the binding behind it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<PhoneNumberFeatureApi> phoneNumberFeatureApiProvider;

  /**
   * Plain assignment without validation; a null module or provider surfaces as an exception on the
   * first get.
   */
  public QuarantineModule_ProvideQuarantinePopupFeatureDependenciesFactory(QuarantineModule module,
      Provider<Context> contextProvider, Provider<Router> routerProvider,
      Provider<PhoneNumberFeatureApi> phoneNumberFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.phoneNumberFeatureApiProvider = phoneNumberFeatureApiProvider;
  }

  /**
   * Every call rebuilds through the module, since this factory stores no instance.
   */
  @Override
  public QuarantinePopupFeatureDependencies get() {
    return provideInstance(module, contextProvider, routerProvider, phoneNumberFeatureApiProvider);
  }

  public static QuarantineModule_ProvideQuarantinePopupFeatureDependenciesFactory create(
      QuarantineModule module, Provider<Context> contextProvider,
      Provider<Router> routerProvider,
      Provider<PhoneNumberFeatureApi> phoneNumberFeatureApiProvider) {
    return new QuarantineModule_ProvideQuarantinePopupFeatureDependenciesFactory(module, contextProvider, routerProvider, phoneNumberFeatureApiProvider);
  }

  public static QuarantinePopupFeatureDependencies provideInstance(QuarantineModule module,
      Provider<Context> contextProvider, Provider<Router> routerProvider,
      Provider<PhoneNumberFeatureApi> phoneNumberFeatureApiProvider) {
    // Resolution runs left to right: context, then router, then the phone number API. An exception
    // in one stops the rest and skips the module.
    return proxyProvideQuarantinePopupFeatureDependencies(module, contextProvider.get(), routerProvider.get(), phoneNumberFeatureApiProvider.get());
  }

  public static QuarantinePopupFeatureDependencies proxyProvideQuarantinePopupFeatureDependencies(
      QuarantineModule instance, Context context, Router router,
      PhoneNumberFeatureApi phoneNumberFeatureApi) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null; otherwise the object is passed through.
    return Preconditions.checkNotNull(instance.provideQuarantinePopupFeatureDependencies(context, router, phoneNumberFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
