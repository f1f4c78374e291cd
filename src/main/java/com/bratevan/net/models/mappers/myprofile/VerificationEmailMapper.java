package com.bratevan.net.models.mappers.myprofile;

import javax.inject.Inject;

/**
 * Provided by the legacy graph; no screen maps through it yet.
 */
public class VerificationEmailMapper {

    @Inject
    public VerificationEmailMapper() {
    }
}
