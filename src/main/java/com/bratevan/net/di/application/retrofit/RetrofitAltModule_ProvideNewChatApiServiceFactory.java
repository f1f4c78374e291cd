/*
 * Dagger factory for the ChatApiService binding, produced by RetrofitAltModule.provideChatApi from
 * the CoreNetworkApi the injected provider supplies. get runs provideFromProvider, which fetches
 * the network API. It then runs checkedProvide, which calls the module and throws a
 * NullPointerException on a null result.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.main.chat.ChatApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvideNewChatApiServiceFactory implements Factory<ChatApiService> {
  private final RetrofitAltModule module;

  /**
   * The only dependency; the provider is asked for it each time get runs.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  public RetrofitAltModule_ProvideNewChatApiServiceFactory(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static RetrofitAltModule_ProvideNewChatApiServiceFactory create(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new RetrofitAltModule_ProvideNewChatApiServiceFactory(module, networkApiProvider);
  }

  public static ChatApiService provideFromProvider(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return checkedProvide(module, networkApiProvider.get());
  }

  public static ChatApiService checkedProvide(RetrofitAltModule instance, CoreNetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideChatApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatApiService get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
