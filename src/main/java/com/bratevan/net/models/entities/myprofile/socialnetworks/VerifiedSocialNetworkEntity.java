package com.bratevan.net.models.entities.myprofile.socialnetworks;

import belrevia.core.utils.domain.models.EntityBase;

/**
 * The answer to a social network confirmation: success, sign out, or an error with the server's
 * message.
 */
public class VerifiedSocialNetworkEntity extends EntityBase {
}
