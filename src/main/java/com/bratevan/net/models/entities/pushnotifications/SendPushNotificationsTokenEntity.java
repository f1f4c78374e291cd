package com.bratevan.net.models.entities.pushnotifications;

import belrevia.core.utils.domain.models.EntityBase;

/**
 * Whether the push token was saved; status 100 on success.
 */
public class SendPushNotificationsTokenEntity extends EntityBase {
}
