/*
 * Dagger members injector that sets the receiver's package-visible pushChannelsDataStore field.
 * injectMembers takes a fresh value from the provider on each call and passes it to the static
 * helper, which can also be called directly with an existing store.
 */
package com.bratevan.net.broadcastreceivers;

import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallReferrerReceiver_MembersInjector implements MembersInjector<InstallReferrerReceiver> {
  private final Provider<PushNotificationChannelsDataStore> pushChannelsDataStoreProvider;

  public InstallReferrerReceiver_MembersInjector(
      Provider<PushNotificationChannelsDataStore> pushChannelsDataStoreProvider) {
    this.pushChannelsDataStoreProvider = pushChannelsDataStoreProvider;
  }

  @Override
  public void injectMembers(InstallReferrerReceiver instance) {
    injectPushNotificationChannelsDataStore(instance, pushChannelsDataStoreProvider.get());
  }

  public static void injectPushNotificationChannelsDataStore(InstallReferrerReceiver instance,
      PushNotificationChannelsDataStore pushNotificationChannelsDataStore) {
    // This is a direct field write, so the receiver's field must not become private.
    instance.pushChannelsDataStore = pushNotificationChannelsDataStore;
  }
}
