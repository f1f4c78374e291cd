/*
 * Produces SpeakLanguagesDependencies from the profile and app-events feature APIs, a
 * DispatchersProvider and an ApplicationCoroutineScope. get() resolves all four providers on every
 * call and hands the values to the module's createSpeakLanguagesDependencies through the static
 * proxy. provideInstance repeats that path for callers that pass providers directly. The proxy is
 * the single place where the module method is called and its result checked.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.di.SpeakLanguagesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesFactory implements Factory<SpeakLanguagesDependencies> {
  private final SpeakLanguagesStoreModule module;

  /**
   * Four input providers, held as given. None of them is queried until get() or provideInstance
   * runs, so building the factory has no effect on them.
   */
  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> coroutineScopeProvider;

  /**
   * The constructor only stores references and checks nothing, so a null provider fails later,
   * with NullPointerException at the first get().
   */
  public SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesFactory(
      SpeakLanguagesStoreModule module, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.myProfileApiProvider = myProfileApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesFactory create(
      SpeakLanguagesStoreModule module, Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider) {
    return new SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesFactory(module, myProfileApiProvider, appEventsApiProvider, dispatchersProvider, coroutineScopeProvider);
  }

  public static SpeakLanguagesDependencies provideInstance(SpeakLanguagesStoreModule module,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> coroutineScopeProvider) {
    // Arguments are evaluated left to right, so myProfileApiProvider is asked first and
    // coroutineScopeProvider last. An exception from any provider stops the chain before
    // createSpeakLanguagesDependencies runs.
    return proxyProvideSpeakLanguagesDependencies(module, myProfileApiProvider.get(), appEventsApiProvider.get(), dispatchersProvider.get(), coroutineScopeProvider.get());
  }

  public static SpeakLanguagesDependencies proxyProvideSpeakLanguagesDependencies(
      SpeakLanguagesStoreModule instance, MyProfileFeatureApi myProfileApi,
      AppEventsFeatureApi appEventsApi, DispatchersProvider dispatchers,
      ApplicationCoroutineScope coroutineScope) {
    // Any null from createSpeakLanguagesDependencies becomes a NullPointerException here, so the
    // four inputs are consumed but no partial result escapes.
    return Preconditions.checkNotNull(instance.createSpeakLanguagesDependencies(myProfileApi, appEventsApi, dispatchers, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SpeakLanguagesDependencies get() {
    // Resolves fresh values on each call, so this factory keeps no instance of its own.
    return proxyProvideSpeakLanguagesDependencies(module, myProfileApiProvider.get(), appEventsApiProvider.get(), dispatchersProvider.get(), coroutineScopeProvider.get());
  }
}
