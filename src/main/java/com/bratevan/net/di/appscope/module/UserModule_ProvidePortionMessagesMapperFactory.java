/*
 * Builds a PortionMessagesMapper by delegating to UserModule.createPortionMessagesMapper. The
 * constructor stores the two providers. On every get() they are resolved in order, profile API
 * first and image URL factory second, and their values go to the module method. A null return is
 * rejected. Nothing is cached, so each get() asks the module again.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper;

import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePortionMessagesMapperFactory implements Factory<PortionMessagesMapper> {
  /**
   * The module instance whose createPortionMessagesMapper does the actual construction. The static
   * helpers take it as an explicit argument, so they can be called without a factory object.
   */
  private final UserModule module;

  private final Provider<MyProfileFeatureApi> myProfileApiProvider;

  private final Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider;

  public UserModule_ProvidePortionMessagesMapperFactory(UserModule module,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider) {
    this.module = module;
    this.myProfileApiProvider = myProfileApiProvider;
    this.chatImageUrlFactoryProvider = chatImageUrlFactoryProvider;
  }

  @Override
  public PortionMessagesMapper get() {
    return provideInstance(module, myProfileApiProvider, chatImageUrlFactoryProvider);
  }

  public static UserModule_ProvidePortionMessagesMapperFactory create(UserModule module,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider) {
    return new UserModule_ProvidePortionMessagesMapperFactory(module, myProfileApiProvider, chatImageUrlFactoryProvider);
  }

  public static PortionMessagesMapper provideInstance(UserModule module,
      Provider<MyProfileFeatureApi> myProfileApiProvider,
      Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider) {
    // Java evaluates arguments left to right, so myProfileApiProvider.get() runs before
    // chatImageUrlFactoryProvider.get(). If either one throws, the module method is never reached.
    return proxyProvidePortionMessagesMapper(module, myProfileApiProvider.get(), chatImageUrlFactoryProvider.get());
  }

  public static PortionMessagesMapper proxyProvidePortionMessagesMapper(UserModule instance,
      MyProfileFeatureApi myProfileApi, ChatImageUrlFactory chatImageUrlFactory) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message when the
    // module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.createPortionMessagesMapper(myProfileApi, chatImageUrlFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
