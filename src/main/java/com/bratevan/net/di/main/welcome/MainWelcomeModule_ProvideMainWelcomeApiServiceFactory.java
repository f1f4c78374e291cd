/*
 * Supplies a MainWelcomeApiService built by MainWelcomeModule.provideApiService from a
 * CoreNetworkApi. get() resolves the CoreNetworkApi from its provider and passes it to
 * provideNonNull, which calls the module and throws if the module returns null.
 */
package com.bratevan.net.di.main.welcome;

import com.bratevan.net.data.main.welcome.MainWelcomeApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainWelcomeModule_ProvideMainWelcomeApiServiceFactory implements Factory<MainWelcomeApiService> {
  private final MainWelcomeModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public MainWelcomeModule_ProvideMainWelcomeApiServiceFactory(MainWelcomeModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static MainWelcomeModule_ProvideMainWelcomeApiServiceFactory create(MainWelcomeModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new MainWelcomeModule_ProvideMainWelcomeApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static MainWelcomeApiService provideFromProviders(MainWelcomeModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideNonNull(module, coreNetworkApiProvider.get());
  }

  public static MainWelcomeApiService provideNonNull(MainWelcomeModule module,
      CoreNetworkApi coreNetworkApi) {
    return Preconditions.checkNotNull(module.provideApiService(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainWelcomeApiService get() {
    // No instance is kept between calls. Each get() asks the provider again and calls the module
    // again, so whether the service is shared depends on the module and the provider, not on this
    // factory.
    return provideFromProviders(module, coreNetworkApiProvider);
  }
}
