/*
 * Lets Dagger build MessageMapper through InnerNotificationsModule.createMessageMapper, drawing
 * the chat string resources and the profile data source from providers. The providers stay
 * unresolved until get, which goes through the static proxy and its non-null check. The static
 * provideMessageMapper runs the same module call with objects already in hand.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.models.mappers.chat.MessageMapper;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InnerNotificationsModule_ProvideMessageMapperFactory implements Factory<MessageMapper> {
  private final InnerNotificationsModule module;

  /**
   * Despite the name, this holds a Provider of ChatStringResourcesProvider, so get must be called
   * on it to reach the resources object.
   */
  private final Provider<ChatStringResourcesProvider> chatStringResourcesProvider;

  private final Provider<MyProfileDataSource> myProfileSourceProvider;

  public InnerNotificationsModule_ProvideMessageMapperFactory(InnerNotificationsModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<MyProfileDataSource> myProfileSourceProvider) {
    this.module = module;
    this.chatStringResourcesProvider = chatStringResourcesProvider;
    this.myProfileSourceProvider = myProfileSourceProvider;
  }

  @Override
  public MessageMapper get() {
    // createMessageMapper constructs with new, so every call here returns a distinct
    // MessageMapper.
    return proxyProvideMessageMapper(module, chatStringResourcesProvider, myProfileSourceProvider);
  }

  public static InnerNotificationsModule_ProvideMessageMapperFactory create(
      InnerNotificationsModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<MyProfileDataSource> myProfileSourceProvider) {
    return new InnerNotificationsModule_ProvideMessageMapperFactory(module, chatStringResourcesProvider, myProfileSourceProvider);
  }

  public static MessageMapper proxyProvideMessageMapper(InnerNotificationsModule instance,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<MyProfileDataSource> myProfileSourceProvider) {
    // String resources are resolved before the profile source, matching createMessageMapper's
    // parameter order.
    return Preconditions.checkNotNull(instance.createMessageMapper(chatStringResourcesProvider.get(), myProfileSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessageMapper provideMessageMapper(InnerNotificationsModule instance,
      ChatStringResourcesProvider chatStringResourcesProvider,
      MyProfileDataSource myProfileSource) {
    return Preconditions.checkNotNull(instance.createMessageMapper(chatStringResourcesProvider, myProfileSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
