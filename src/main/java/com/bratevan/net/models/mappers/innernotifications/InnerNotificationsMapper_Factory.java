/*
 * Dagger factory for InnerNotificationsMapper. Instances should come from create(), the only place
 * the provider field is set. get() then builds a new mapper on each call from the provider's
 * current MessageMapper.
 */
package com.bratevan.net.models.mappers.innernotifications;

import com.bratevan.net.models.mappers.chat.MessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InnerNotificationsMapper_Factory implements Factory<InnerNotificationsMapper> {
  private Provider<MessageMapper> messageMapperProvider;

  public static InnerNotificationsMapper_Factory create(Provider<MessageMapper> messageMapperProvider) {
    InnerNotificationsMapper_Factory factory = new InnerNotificationsMapper_Factory();
    factory.messageMapperProvider = messageMapperProvider;
    return factory;
  }

  /**
   * The raw Provider value is cast to MessageMapper, so a provider of another type fails with
   * ClassCastException here.
   */
  @SuppressWarnings("unchecked")
  public static InnerNotificationsMapper newInstance(Provider messageMapperProvider) {
    return new InnerNotificationsMapper((MessageMapper) messageMapperProvider.get());
  }

  @Override
  public InnerNotificationsMapper get() {
    return newInstance(messageMapperProvider);
  }
}
