/*
 * Builds the ChatFeature from a chat repository, the my-profile API and the app-events API,
 * delegating construction to ChatModule.createChatFeature. The constructor stores the three
 * providers. Each time get() runs, they are resolved in that order and handed to the module
 * method, and a null return throws a NullPointerException. create() and the constructor give the
 * same factory. provideInstance and proxyProvideChatFeature let callers skip the factory object
 * when they already hold providers or resolved values.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.data.main.chat.ChatRepositoryImpl;
import com.bratevan.net.features.main.chat.ChatFeature;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatFeatureFactory implements Factory<ChatFeature> {
  private final ChatModule module;

  /**
   * Typed to the concrete ChatRepositoryImpl, so whatever binds this provider must supply that
   * class itself.
   */
  private final Provider<ChatRepositoryImpl> chatRepositoryProvider;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  public ChatModule_ProvideChatFeatureFactory(ChatModule module,
      Provider<ChatRepositoryImpl> chatRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.myProfileApiProvider = myProfileApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
  }

  @Override
  public ChatFeature get() {
    return provideInstance(module, chatRepositoryProvider, myProfileApiProvider, appEventsApiProvider);
  }

  public static ChatModule_ProvideChatFeatureFactory create(ChatModule module,
      Provider<ChatRepositoryImpl> chatRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    return new ChatModule_ProvideChatFeatureFactory(module, chatRepositoryProvider, myProfileApiProvider, appEventsApiProvider);
  }

  public static ChatFeature provideInstance(ChatModule module,
      Provider<ChatRepositoryImpl> chatRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider) {
    // Arguments are evaluated left to right: the repository, then the profile API, then the
    // app-events API. An exception from an earlier provider stops the later ones from being
    // resolved.
    return proxyProvideChatFeature(module, chatRepositoryProvider.get(), myProfileApiProvider.get(), appEventsApiProvider.get());
  }

  public static ChatFeature proxyProvideChatFeature(ChatModule instance,
      ChatRepositoryImpl chatRepository, MyProfileFeatureApi myProfileApi,
      AppEventsFeatureApi appEventsFeatureApi) {
    // The value resolved from appEventsApiProvider arrives here as appEventsFeatureApi and goes to
    // the module in third position.
    return Preconditions.checkNotNull(instance.createChatFeature(chatRepository, myProfileApi, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
