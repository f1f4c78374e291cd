/*
 * Supplies SendPushNotificationsTokenMapper objects through a Dagger factory. The static method
 * and get() each create a new mapper per call, despite the class's @Singleton mark.
 */
package com.bratevan.net.models.mappers.pushnotifications;

import dagger.internal.Factory;

public final class SendPushNotificationsTokenMapper_Factory implements Factory<SendPushNotificationsTokenMapper> {
  private static final SendPushNotificationsTokenMapper_Factory INSTANCE = new SendPushNotificationsTokenMapper_Factory();

  public static SendPushNotificationsTokenMapper newSendPushNotificationsTokenMapper() {
    return new SendPushNotificationsTokenMapper();
  }

  @Override
  public SendPushNotificationsTokenMapper get() {
    return new SendPushNotificationsTokenMapper();
  }
}
