/*
 * Sends the device's push token together with a platform string to the server and maps the reply
 * into an entity. It makes one request per call and keeps no state beyond its constructor
 * arguments.
 */
package com.bratevan.net.repositories.pushnotifications;

import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.models.entities.pushnotifications.SendPushNotificationsTokenEntity;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;

import io.reactivex.Single;

public class PushNotificationsRepository {

    private final PushNotificationsApiService apiService;
    private final OnlyStatusResultMapper onlyStatusResultMapper;
    private final SendPushNotificationsTokenMapper sendTokenMapper;

    public PushNotificationsRepository(PushNotificationsApiService apiService,
                                       OnlyStatusResultMapper onlyStatusResultMapper,
                                       SendPushNotificationsTokenMapper sendTokenMapper) {
        this.apiService = apiService;
        this.onlyStatusResultMapper = onlyStatusResultMapper;
        this.sendTokenMapper = sendTokenMapper;
    }

    public Single<SendPushNotificationsTokenEntity> sendPushNotificationsToken(String token, String platform) {
        // The fixed strings `"MemberProfile"` and `"SaveDeviceHash"` go with every request, and
        // the token and platform are passed on as given. `sendTokenMapper` runs only on a
        // successful reply; errors reach the subscriber unmapped.
        return apiService.taskSaveDeviceHash("MemberProfile", "SaveDeviceHash", token, platform)
                .map(sendTokenMapper::map);
    }
}
