/*
 * Produces a ProfileApiService by passing a CoreNetworkApi to ChatModule.provideProfileApiService.
 * The network API is resolved from its provider on each get(). The module's result is then checked
 * for null before it is returned.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.data.main.profile.ProfileApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiService> {
  private final ChatModule module;

  /**
   * The factory's only dependency. Its get() runs inside provideInstance, once for each call to
   * this factory's get().
   */
  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public ChatModule_ProvideProfileApiServiceFactory(ChatModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public ProfileApiService get() {
    return provideInstance(module, coreNetworkApiProvider);
  }

  public static ChatModule_ProvideProfileApiServiceFactory create(ChatModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new ChatModule_ProvideProfileApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static ProfileApiService provideInstance(ChatModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return proxyProvideProfileApiService(module, coreNetworkApiProvider.get());
  }

  public static ProfileApiService proxyProvideProfileApiService(ChatModule instance,
      CoreNetworkApi coreNetworkApi) {
    // A null from provideProfileApiService raises a NullPointerException with this message instead
    // of reaching whoever injects the service.
    return Preconditions.checkNotNull(instance.provideProfileApiService(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
