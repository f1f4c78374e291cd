/*
 * Supplies GetAbonementDependencies by resolving eight providers (Context, PaymentsApiService,
 * BelreviaBilling, MyProfileFeatureApi, EventsLoggerFeatureApi, DebugLoggerFeatureApi,
 * DispatchersProvider and Router) and passing the values to the module's
 * provideGetAbonementDependencies. get() hands the stored providers to provideFromProvider, which
 * resolves them and calls provideChecked, where a null module result throws NullPointerException
 * with the fixed message. The argument order stays the same through the constructor, create,
 * provideFromProvider, provideChecked and the module method.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.network.api.member_payments.PaymentsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi;
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi;
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetAbonementModule_ProvideGetAbonementDependenciesFactory implements Factory<GetAbonementDependencies> {
  private final GetAbonementModule module;

  private final Provider<Context> contextProvider;

  /**
   * Second input; the module method takes the payments service before billing.
   */
  private final Provider<PaymentsApiService> paymentsApiServiceProvider;

  /**
   * Named billingService here but belreviaBilling in the module; it carries the BelreviaBilling
   * value, third in every argument list.
   */
  private final Provider<BelreviaBilling> billingServiceProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  /**
   * Singular eventLogger here, eventsLoggerFeatureApi in the module; it is the fifth argument.
   */
  private final Provider<EventsLoggerFeatureApi> eventLoggerFeatureApiProvider;

  private final Provider<DebugLoggerFeatureApi> debugLoggerFeatureApiProvider;

  /**
   * A provider of a DispatchersProvider, hence the doubled name.
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Last argument everywhere; its Router type comes from the Cicerone library.
   */
  private final Provider<Router> routerProvider;

  /**
   * Only stores the nine references; none of the providers is asked for a value until get().
   */
  public GetAbonementModule_ProvideGetAbonementDependenciesFactory(GetAbonementModule module, Provider<Context> contextProvider, Provider<PaymentsApiService> paymentsApiServiceProvider, Provider<BelreviaBilling> billingServiceProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<EventsLoggerFeatureApi> eventLoggerFeatureApiProvider, Provider<DebugLoggerFeatureApi> debugLoggerFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paymentsApiServiceProvider = paymentsApiServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.eventLoggerFeatureApiProvider = eventLoggerFeatureApiProvider;
    this.debugLoggerFeatureApiProvider = debugLoggerFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Mirrors the constructor; each provider has a distinct type, so a misordered call fails to
   * compile rather than wiring the wrong value.
   */
  public static GetAbonementModule_ProvideGetAbonementDependenciesFactory create(GetAbonementModule module, Provider<Context> contextProvider, Provider<PaymentsApiService> paymentsApiServiceProvider, Provider<BelreviaBilling> billingServiceProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<EventsLoggerFeatureApi> eventLoggerFeatureApiProvider, Provider<DebugLoggerFeatureApi> debugLoggerFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    return new GetAbonementModule_ProvideGetAbonementDependenciesFactory(module, contextProvider, paymentsApiServiceProvider, billingServiceProvider, myProfileFeatureApiProvider, eventLoggerFeatureApiProvider, debugLoggerFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }

  /**
   * Resolves the eight providers left to right, Context first and Router last; if any lookup
   * throws, the later providers are not asked and the module is not called.
   */
  public static GetAbonementDependencies provideFromProvider(GetAbonementModule module, Provider<Context> contextProvider, Provider<PaymentsApiService> paymentsApiServiceProvider, Provider<BelreviaBilling> billingServiceProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<EventsLoggerFeatureApi> eventLoggerFeatureApiProvider, Provider<DebugLoggerFeatureApi> debugLoggerFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    return provideChecked(module, contextProvider.get(), paymentsApiServiceProvider.get(), billingServiceProvider.get(), myProfileFeatureApiProvider.get(), eventLoggerFeatureApiProvider.get(), debugLoggerFeatureApiProvider.get(), dispatchersProviderProvider.get(), routerProvider.get());
  }

  /**
   * Parameter names here (billingService, eventLoggerFeatureApi) differ from the module's, but
   * position decides which value goes where.
   */
  public static GetAbonementDependencies provideChecked(GetAbonementModule instance, Context context, PaymentsApiService paymentsApiService, BelreviaBilling billingService, MyProfileFeatureApi myProfileFeatureApi, EventsLoggerFeatureApi eventLoggerFeatureApi, DebugLoggerFeatureApi debugLoggerFeatureApi, DispatchersProvider dispatchersProvider, Router router) {
    return Preconditions.checkNotNull(instance.provideGetAbonementDependencies(context, paymentsApiService, billingService, myProfileFeatureApi, eventLoggerFeatureApi, debugLoggerFeatureApi, dispatchersProvider, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call repeats all eight lookups and builds through the module again; nothing is cached.
   */
  @Override
  public GetAbonementDependencies get() {
    return provideFromProvider(module, contextProvider, paymentsApiServiceProvider, billingServiceProvider, myProfileFeatureApiProvider, eventLoggerFeatureApiProvider, debugLoggerFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }
}
