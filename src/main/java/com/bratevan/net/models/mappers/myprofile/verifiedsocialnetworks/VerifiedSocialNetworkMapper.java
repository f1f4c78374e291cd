package com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks;

import com.bratevan.net.models.entities.myprofile.socialnetworks.VerifiedSocialNetworkEntity;

import belrevia.core.utils.rest.models.StatusResponseNetwork;

/**
 * Status 100 on success, 102 when the member is no longer known (sign out), 106 otherwise with the
 * server's message; the user-error flag follows the error level.
 */
public class VerifiedSocialNetworkMapper {

    public VerifiedSocialNetworkEntity map(StatusResponseNetwork network) {
        VerifiedSocialNetworkEntity entity = new VerifiedSocialNetworkEntity();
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
