package com.bratevan.net.models.mappers.advertising;

import javax.inject.Inject;

/**
 * Provided by the legacy graph; no screen maps through it yet.
 */
public class AdvertisingMapper {

    @Inject
    public AdvertisingMapper() {
    }
}
