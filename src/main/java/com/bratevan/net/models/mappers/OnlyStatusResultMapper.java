package com.bratevan.net.models.mappers;

import belrevia.core.utils.domain.models.EntityBase;
import belrevia.core.utils.rest.models.StatusResponseNetwork;

import javax.inject.Inject;

/**
 * For answers that carry nothing but the envelope: status 100 on success, 102 when the member is
 * no longer known (sign out), 106 otherwise, with the server's message.
 */
public class OnlyStatusResultMapper {

    @Inject
    public OnlyStatusResultMapper() {
    }

    public EntityBase map(StatusResponseNetwork network) {
        EntityBase entity = new EntityBase();
        if (network == null) {
            entity.setStatus(106);
            return entity;
        }
        if (network.isSuccess()) {
            entity.setStatus(100);
        } else if (network.isUndefinedMember()) {
            entity.setStatus(102);
        } else {
            entity.setStatus(106);
            entity.setUserError(network.getErrorType() == StatusResponseNetwork.ErrorType.ErrorUser.INSTANCE);
            entity.setAlertTitle(network.getAlertTitle());
            entity.setAlertMessage(network.getAlertMessage());
        }
        return entity;
    }
}
