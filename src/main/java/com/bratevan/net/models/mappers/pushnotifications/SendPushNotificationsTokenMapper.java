/*
 * Turns the network reply to a push-notification token upload into an entity with a status code. A
 * success gets status 100. A failure gets status 106 plus whether the server ranked the error as
 * the user's.
 */
package com.bratevan.net.models.mappers.pushnotifications;

import com.bratevan.net.models.entities.pushnotifications.SendPushNotificationsTokenEntity;
import com.bratevan.net.models.network.pushnotifications.SendPushNotificationsTokenNetwork;

import javax.inject.Singleton;

@Singleton
public class SendPushNotificationsTokenMapper {

    public SendPushNotificationsTokenEntity map(SendPushNotificationsTokenNetwork sendPushNotificationsTokenNetwork) {
        SendPushNotificationsTokenEntity sendPushNotificationsTokenEntity = new SendPushNotificationsTokenEntity();
        // With null input no setter runs, so the caller gets a new entity whose fields keep their
        // defaults.
        if (sendPushNotificationsTokenNetwork != null) {
            if (sendPushNotificationsTokenNetwork.isSuccess()) {
                sendPushNotificationsTokenEntity.setStatus(100);
            } else {
                sendPushNotificationsTokenEntity.setStatus(106);
                // The user-error flag is copied only on failure and keeps its default on success.
                sendPushNotificationsTokenEntity.setUserError(sendPushNotificationsTokenNetwork.errorLevelIsUser());
            }
        }
        return sendPushNotificationsTokenEntity;
    }
}
