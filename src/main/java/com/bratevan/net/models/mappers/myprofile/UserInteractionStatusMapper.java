package com.bratevan.net.models.mappers.myprofile;

import javax.inject.Inject;

/**
 * Provided by the legacy graph; no screen maps through it yet.
 */
public class UserInteractionStatusMapper {

    @Inject
    public UserInteractionStatusMapper() {
    }
}
