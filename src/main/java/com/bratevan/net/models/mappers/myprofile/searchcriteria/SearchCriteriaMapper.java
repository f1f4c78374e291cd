package com.bratevan.net.models.mappers.myprofile.searchcriteria;

import javax.inject.Inject;

/**
 * Provided by the legacy graph; no screen maps through it yet.
 */
public class SearchCriteriaMapper {

    @Inject
    public SearchCriteriaMapper() {
    }
}
