/*
 * Wraps InnerNotificationsModule.createInnerNotificationsMapper as a Dagger Factory so the graph
 * can build an InnerNotificationsMapper on demand. get resolves the MessageMapper provider and
 * delegates through the static proxy, which rejects a null result with Preconditions.checkNotNull.
 * create is the static way to wire the factory, and provideInnerNotificationsMapper makes the same
 * call for a MessageMapper already in hand.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InnerNotificationsModule_ProvideInnerNotificationsMapperFactory implements Factory<InnerNotificationsMapper> {
  private final InnerNotificationsModule module;

  private final Provider<MessageMapper> messageMapperProvider;

  public InnerNotificationsModule_ProvideInnerNotificationsMapperFactory(InnerNotificationsModule module,
      Provider<MessageMapper> messageMapperProvider) {
    this.module = module;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public InnerNotificationsMapper get() {
    // The provider is resolved inside the proxy, not at construction, so each get pulls whatever
    // MessageMapper the provider returns at that moment.
    return proxyProvideInnerNotificationsMapper(module, messageMapperProvider);
  }

  public static InnerNotificationsModule_ProvideInnerNotificationsMapperFactory create(
      InnerNotificationsModule module, Provider<MessageMapper> messageMapperProvider) {
    return new InnerNotificationsModule_ProvideInnerNotificationsMapperFactory(module, messageMapperProvider);
  }

  public static InnerNotificationsMapper proxyProvideInnerNotificationsMapper(
      InnerNotificationsModule instance, Provider<MessageMapper> messageMapperProvider) {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // keeping this non-nullable binding from ever yielding null.
    return Preconditions.checkNotNull(instance.createInnerNotificationsMapper(messageMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InnerNotificationsMapper provideInnerNotificationsMapper(
      InnerNotificationsModule instance, MessageMapper messageMapper) {
    return Preconditions.checkNotNull(instance.createInnerNotificationsMapper(messageMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
