/*
 * Supplies a SendPushNotificationsTokenMapper from PushNotificationsModule. It needs no other
 * dependencies, so only the module is kept. get() calls provideFromModule, which forwards to
 * provideChecked, and that calls provideSendPushNotificationsTokenMapper and rejects null.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsModule_ProvideSendPushNotificationsTokenMapperFactory implements Factory<SendPushNotificationsTokenMapper> {

  private final PushNotificationsModule module;

  public PushNotificationsModule_ProvideSendPushNotificationsTokenMapperFactory(
      PushNotificationsModule module) {
    this.module = module;
  }

  public static PushNotificationsModule_ProvideSendPushNotificationsTokenMapperFactory create(
      PushNotificationsModule module) {
    return new PushNotificationsModule_ProvideSendPushNotificationsTokenMapperFactory(module);
  }

  public static SendPushNotificationsTokenMapper provideFromModule(
      PushNotificationsModule module) {
    return provideChecked(module);
  }

  public static SendPushNotificationsTokenMapper provideChecked(PushNotificationsModule module) {
    // The module method runs on each call, so this factory adds no caching. A null result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSendPushNotificationsTokenMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SendPushNotificationsTokenMapper get() {
    return provideFromModule(module);
  }
}
