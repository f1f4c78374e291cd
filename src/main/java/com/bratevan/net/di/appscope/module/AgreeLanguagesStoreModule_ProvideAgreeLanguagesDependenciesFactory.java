/*
 * Builds AgreedLanguagesDependencies from four inputs: the profile API, the app events API, a
 * DispatchersProvider and the application coroutine scope. get() sends the stored module and
 * providers to provideFromProviders, which resolves each provider and passes the values to
 * provideChecked. That method calls AgreeLanguagesStoreModule.provideAgreedLanguagesDependencies
 * and rejects a null result. The factory stores no result, so each get() builds the value again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di.AgreedLanguagesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgreeLanguagesStoreModule_ProvideAgreeLanguagesDependenciesFactory implements Factory<AgreedLanguagesDependencies> {
  /**
   * Module whose provideAgreedLanguagesDependencies method receives the four resolved values.
   */
  private final AgreeLanguagesStoreModule module;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ApplicationCoroutineScope> scopeProvider;

  public AgreeLanguagesStoreModule_ProvideAgreeLanguagesDependenciesFactory(
      AgreeLanguagesStoreModule module, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Static counterpart of the constructor; it only forwards its arguments.
   */
  public static AgreeLanguagesStoreModule_ProvideAgreeLanguagesDependenciesFactory create(
      AgreeLanguagesStoreModule module, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    return new AgreeLanguagesStoreModule_ProvideAgreeLanguagesDependenciesFactory(module, profileApiProvider, appEventsApiProvider, dispatchersProvider, scopeProvider);
  }

  public static AgreedLanguagesDependencies provideFromProviders(
      AgreeLanguagesStoreModule instance, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ApplicationCoroutineScope> scopeProvider) {
    // Arguments are resolved left to right, profile API first and scope last; a provider that
    // throws stops the later ones from being asked.
    return provideChecked(instance, profileApiProvider.get(), appEventsApiProvider.get(), dispatchersProvider.get(), scopeProvider.get());
  }

  public static AgreedLanguagesDependencies provideChecked(AgreeLanguagesStoreModule instance,
      MyProfileFeatureApi profileApi, AppEventsFeatureApi appEventsApi,
      DispatchersProvider dispatchersProvider, ApplicationCoroutineScope scope) {
    // The module's return value goes through checkNotNull, which throws a NullPointerException
    // with the given message on null and otherwise returns it unchanged.
    return Preconditions.checkNotNull(instance.provideAgreedLanguagesDependencies(profileApi, appEventsApi, dispatchersProvider, scope), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgreedLanguagesDependencies get() {
    // Every call resolves all four providers anew.
    return provideFromProviders(module, profileApiProvider, appEventsApiProvider, dispatchersProvider, scopeProvider);
  }
}
