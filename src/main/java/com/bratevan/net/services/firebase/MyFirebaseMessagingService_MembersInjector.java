/*
 * Dagger member injector for the messaging service. `injectMembers` asks the provider for a
 * `PushNotificationsInteractor` and writes it straight into the service's field. Whether that is a
 * new or a shared instance depends on how the provider is bound.
 */
package com.bratevan.net.services.firebase;

import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider) {
    this.pushNotificationsInteractorProvider = pushNotificationsInteractorProvider;
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is asked at injection time, not when the injector is built.
    injectPushNotificationsInteractor(instance, pushNotificationsInteractorProvider.get());
  }

  public static void injectPushNotificationsInteractor(MyFirebaseMessagingService instance, PushNotificationsInteractor pushNotificationsInteractor) {
    instance.pushNotificationsInteractor = pushNotificationsInteractor;
  }
}
