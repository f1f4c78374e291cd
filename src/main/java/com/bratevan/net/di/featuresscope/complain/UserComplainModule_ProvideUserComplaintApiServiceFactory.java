/*
 * Turns a CoreNetworkApi into a UserComplaintApiService through the module's createApiService. It
 * fetches the network api from its provider on each get() and refuses a null result.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.data.main.complain.UserComplaintApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserComplainModule_ProvideUserComplaintApiServiceFactory implements Factory<UserComplaintApiService> {
  private final UserComplainModule module;

  /**
   * Read once per get() in provideFromProvider; this class keeps no network api instance of its
   * own.
   */
  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public UserComplainModule_ProvideUserComplaintApiServiceFactory(UserComplainModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static UserComplainModule_ProvideUserComplaintApiServiceFactory create(UserComplainModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new UserComplainModule_ProvideUserComplaintApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static UserComplaintApiService provideFromProvider(UserComplainModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideChecked(module, coreNetworkApiProvider.get());
  }

  public static UserComplaintApiService provideChecked(UserComplainModule instance, CoreNetworkApi coreNetworkApi) {
    // A null from createApiService ends in a NullPointerException carrying this message, so no
    // null service is handed out.
    return Preconditions.checkNotNull(instance.createApiService(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserComplaintApiService get() {
    // Delegates to the static path, so the instance and static entry points behave alike.
    return provideFromProvider(module, coreNetworkApiProvider);
  }
}
