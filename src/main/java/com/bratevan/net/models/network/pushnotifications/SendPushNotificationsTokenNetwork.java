package com.bratevan.net.models.network.pushnotifications;

import belrevia.core.utils.rest.models.StatusResponseNetwork;

/**
 * The answer to a saved push token: the envelope only.
 */
public class SendPushNotificationsTokenNetwork extends StatusResponseNetwork {

    public boolean isSuccess() {
        return super.isSuccess();
    }

    public boolean errorLevelIsUser() {
        return getErrorType() == ErrorType.ErrorUser.INSTANCE;
    }
}
